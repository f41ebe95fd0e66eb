/*
 * Shows an action row's text and reports its action when the title is tapped.
 */
package app.match.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TitleBarBinding
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty

class MatchSummaryActionHolder(view: View, actionListener: (MatchSummaryAction) -> Unit) : RecyclerView.ViewHolder(view) {
    private val viewBinding: TitleBarBinding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        TitleBarBinding.bind(
            viewHolder.itemView
        )
    }
    private lateinit var item: MatchSummaryActionModel

    fun bind(item: MatchSummaryActionModel) {
        this.item = item
        viewBinding.titleView.text = item.text
    }

    /**
     * The listener reads item at click time, so after a rebind it reports the new action. A click
     * before the first bind would fail on the lateinit item.
     */
    init {
        viewBinding.titleView.setOnClickListener { actionListener.invoke(item.action) }
    }
}
