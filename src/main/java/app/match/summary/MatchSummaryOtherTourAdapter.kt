/*
 * Adapter delegate that shows OtherTourMatchEntity items as rows for other matches in the tour. It
 * takes no callbacks, so its view holder only displays data. On bind it casts both holder and
 * item, trusting isForViewType to have matched the same position.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.R
import etalon.tribuna.com.db_module.entity.match.tour.OtherTourMatchEntity

class MatchSummaryOtherTourAdapter : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MatchSummaryOtherTourViewHolder(parent.inflate(R.layout.item_match_summary_tour))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is OtherTourMatchEntity
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as MatchSummaryOtherTourViewHolder).bind(items[position] as OtherTourMatchEntity)
    }
}
