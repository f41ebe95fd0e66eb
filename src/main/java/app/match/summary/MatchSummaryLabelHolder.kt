/*
 * Shows one label's text through a binding created from the item view on first use.
 */
package app.match.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.SingleTextBinding
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty

class MatchSummaryLabelHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val viewBinding : SingleTextBinding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        SingleTextBinding.bind(
            viewHolder.itemView
        )
    }
    /**
     * Rebinding simply overwrites the previous text.
     */
    fun bind(matchSummaryLabelModel: MatchSummaryLabelModel) {
        viewBinding.run {
            text.text = matchSummaryLabelModel.text
        }
    }
}
