/*
 * Routes MatchSummaryLabelModel items to a holder built from the summary-label layout.
 */
package app.match.summary

import adapter.ItemDelegate
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.presenter.LayoutIds
import etalon.sports.ru.extension.inflate

class MatchSummaryLabelDelegate : ItemDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
            items[position] is MatchSummaryLabelModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            MatchSummaryLabelHolder(parent.inflate(LayoutIds.summaryLabel))

    /**
     * Both casts rely on isForViewType having matched this item. Payloads are unused, so every
     * update rebinds the text in full.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as MatchSummaryLabelHolder).bind(items[position] as MatchSummaryLabelModel)
    }
}
