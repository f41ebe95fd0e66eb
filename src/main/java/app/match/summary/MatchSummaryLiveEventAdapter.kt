/*
 * Adapter delegate that picks EventCommonValueEntity items out of the summary list and shows each
 * one as a live player event row. It builds MatchSummaryLiveEventViewHolder with the player click
 * callback, and on bind casts both holder and item, relying on isForViewType having matched the
 * same position.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.R
import etalon.tribuna.com.db_module.entity.match.event.EventCommonValueEntity
import match.MatchEventPlayer

class MatchSummaryLiveEventAdapter(
    private val onPlayerClickListener: (MatchEventPlayer) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MatchSummaryLiveEventViewHolder(
            parent.inflate(R.layout.item_match_summary_live_player_event),
            onPlayerClickListener
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is EventCommonValueEntity

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so a partial rebind redoes the full bind.
        val viewHolder = holder as MatchSummaryLiveEventViewHolder
        viewHolder.bind(items[position] as EventCommonValueEntity)
    }
}
