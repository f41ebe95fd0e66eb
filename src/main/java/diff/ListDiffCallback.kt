package diff

import androidx.recyclerview.widget.DiffUtil

/** Rows are the same when they are equal. */
class ListDiffCallback(private val newItems: List<Any>, private val oldItems: List<Any>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size
    override fun getNewListSize() = newItems.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldItems[oldItemPosition] == newItems[newItemPosition]
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = areItemsTheSame(oldItemPosition, newItemPosition)
}
