/*
 * Adapter delegate for the head-to-head total statistics row. It binds HeadToHeadTotalStatModel
 * items into HeadToHeadTotalStatViewHolder and calls onShowListener once, when the first such row
 * is attached.
 */
package app.match.summary

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import etalon.sports.ru.extension.inflate

import app.match.presenter.LayoutIds
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TotalStatAdapter(
    private val onShowListener: () -> Unit
) : AdapterDelegate<List<Any>>() {

    /**
     * Set on the first attach and never cleared, so later attaches, including recycled or rebound
     * rows, do not call onShowListener again for this adapter instance.
     */
    private var shown = false


    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HeadToHeadTotalStatViewHolder(parent.inflate(LayoutIds.item_head_to_head_total_stat))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is HeadToHeadTotalStatModel
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        (holder as HeadToHeadTotalStatViewHolder).bind(items[position] as HeadToHeadTotalStatModel)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Attach events from holders of other delegates are dropped before the flag is checked.
        if (holder !is HeadToHeadTotalStatViewHolder) return
        if (!shown) {
            shown = true
            onShowListener.invoke()
        }
    }
}
