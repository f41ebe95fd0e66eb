package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import q9.d_2
import app.match.presenter.LayoutIds

class MatchSummaryInfoDelegate : d_2<List<Any>>() {
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder =
            MatchSummaryInfoHolder(parent.inflate(LayoutIds.MATCH_SUMMARY_INFO))

    /**
     * Accepts by item type alone, with no status check.
     */
    override fun a(items: List<Any>, position: Int): Boolean = items[position] is MatchSummaryInfoModel

    override fun b(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>,
    ) {
        // The casts throw unless the holder came from c and the item passed a.
        holder as MatchSummaryInfoHolder
        holder.bind(items[position] as MatchSummaryInfoModel)
    }
}
