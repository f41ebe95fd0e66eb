/*
 * Adapter delegate that shows MatchSummaryDiscussModel items of the mixed summary list as a
 * tappable discuss row, passing the listener to its view holder.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.R

class MatchSummaryDiscussAdapter(private val discussListener: () -> Unit) :
    AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MatchSummaryDiscussViewHolder(parent.inflate(R.layout.item_match_summary_discuss), discussListener)
    }

    /**
     * Claims a position only when its item is a MatchSummaryDiscussModel, which is what lets
     * onBindViewHolder cast both the holder and the item.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is MatchSummaryDiscussModel
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as MatchSummaryDiscussViewHolder).bind(items[position] as MatchSummaryDiscussModel)
    }
}
