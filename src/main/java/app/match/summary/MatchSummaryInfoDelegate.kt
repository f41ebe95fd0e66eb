/*
 * Adapter delegate that matches MatchSummaryInfoModel items and shows them with a
 * MatchSummaryInfoHolder inflated from MATCH_SUMMARY_INFO.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.match.presenter.LayoutIds

class MatchSummaryInfoDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            MatchSummaryInfoHolder(parent.inflate(LayoutIds.MATCH_SUMMARY_INFO))

    /**
     * Matching checks the type alone, so every MatchSummaryInfoModel in the list goes to this
     * delegate.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is MatchSummaryInfoModel

    override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>,
    ) {
        // The casts throw unless the holder came from onCreateViewHolder and the item passed isForViewType.
        holder as MatchSummaryInfoHolder
        // payloads is ignored, so partial updates still rebind the whole item.
        holder.bind(items[position] as MatchSummaryInfoModel)
    }
}
