/*
 * Adapter delegate that inflates and binds head-to-head result rows for HeadToHeadListModel items
 * in a mixed List<Any>. The first time the row flagged isLast is attached to the window, it calls
 * onShowLastListener.
 */
package app.match.summary

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import etalon.sports.ru.extension.inflate

import app.match.presenter.LayoutIds
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class HeadToHeadListAdapter(private val onShowLastListener: () -> Unit) : AdapterDelegate<List<Any>>() {

    /**
     * Set on the first notification and never cleared, so scrolling the last row away and back
     * does not call the listener again for this adapter instance.
     */
    private var shownLast = false

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HeadToHeadViewHolder(parent.inflate(LayoutIds.item_head_to_head_list))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is HeadToHeadListModel
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        (holder as HeadToHeadViewHolder).bind(items[position] as HeadToHeadListModel)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Attach events for holders of other delegates are ignored.
        if (holder !is HeadToHeadViewHolder) return
        if (!shownLast && holder.model.isLast) {
            shownLast = true
            onShowLastListener.invoke()
        }
    }
}
