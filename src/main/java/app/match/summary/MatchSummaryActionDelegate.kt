/*
 * Claims MatchSummaryActionModel items and inflates the summary-action layout for them. Each
 * holder gets the shared action listener, which receives the action of the tapped row.
 */
package app.match.summary

import adapter.ItemDelegate
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.presenter.LayoutIds
import etalon.sports.ru.extension.inflate

class MatchSummaryActionDelegate(private val actionListener: (MatchSummaryAction) -> Unit) :
        ItemDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
            items[position] is MatchSummaryActionModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            MatchSummaryActionHolder(
                    parent.inflate(LayoutIds.summaryAction),
                    actionListener
            )

    /**
     * The casts assume this delegate claimed the position and created the holder. Payloads are
     * ignored, so every bind redraws the whole row.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as MatchSummaryActionHolder).bind(items[position] as MatchSummaryActionModel)
    }
}
