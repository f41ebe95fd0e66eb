/*
 * An adapter delegate for a mixed List<Any>. It claims the positions that hold an EventValueEntity
 * and shows them in a MatchSummaryLiveOtherEventHolder inflated from the other-event layout.
 * Payloads are ignored, so every bind is a full bind.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.R
import etalon.tribuna.com.db_module.entity.match.event.EventValueEntity
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class EventValueAdapterDelegate : AdapterDelegate<List<Any>>() {

    /**
     * Only the runtime type at the position decides the match. It throws if the position is
     * outside the list.
     */
    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is EventValueEntity

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        MatchSummaryLiveOtherEventHolder(
            view = parent.inflate(R.layout.item_match_summary_live_other_event)
        )

    /**
     * These casts depend on isForViewType matching only EventValueEntity and onCreateViewHolder always creating
     * MatchSummaryLiveOtherEventHolder. Changing one without the other breaks here.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as MatchSummaryLiveOtherEventHolder).bind(items[position] as EventValueEntity)
    }
}
