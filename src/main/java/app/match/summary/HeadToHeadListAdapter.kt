package app.match.summary

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import etalon.sports.ru.extension.inflate

import app.match.presenter.LayoutIds
import q9.d_2

class HeadToHeadListAdapter(private val onShowLastListener: () -> Unit) : d_2<List<Any>>() {

    /**
     * Makes onShowLastListener fire at most once for the lifetime of this adapter.
     */
    private var shownLast = false

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return HeadToHeadViewHolder(parent.inflate(LayoutIds.item_head_to_head_list))
    }

    override fun a(items: List<Any>, position: Int): Boolean {
        return items[position] is HeadToHeadListModel
    }

    override fun b(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        (holder as HeadToHeadViewHolder).bind(items[position] as HeadToHeadListModel)
    }

    override fun e(holder: RecyclerView.ViewHolder) {
        super.e(holder)
        // holder.model is lateinit, so the holder must have been bound before this point.
        if (holder !is HeadToHeadViewHolder) return
        // Only the first holder whose model has isLast set triggers the callback. Later ones,
        // including a rebound last row, do not.
        if (!shownLast && holder.model.isLast) {
            shownLast = true
            onShowLastListener.invoke()
        }
    }
}
