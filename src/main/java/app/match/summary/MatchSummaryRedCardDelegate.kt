/*
 * Routes MatchSummaryRedCardEventModel items to a holder built from the red-card layout.
 */
package app.match.summary

import adapter.ItemDelegate
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.presenter.LayoutIds
import etalon.sports.ru.extension.inflate

class MatchSummaryRedCardDelegate : ItemDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is MatchSummaryRedCardEventModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            MatchSummaryRedCardHolder(
                    parent.inflate(
                            LayoutIds.summaryRedCard
                    )
            )

    /**
     * The item is bound whole each time. Payloads are ignored, and the casts assume this delegate
     * claimed the position.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as MatchSummaryRedCardHolder).bind(items[position] as MatchSummaryRedCardEventModel)
    }
}
