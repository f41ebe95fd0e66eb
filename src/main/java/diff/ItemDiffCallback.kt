/*
 * Tells DiffUtil that two rows are the same item when their classes match, and unchanged when they
 * are equal. The constructor takes the new list before the old one.
 */
package diff

import androidx.recyclerview.widget.DiffUtil

/** Diffs two lists of rows by equality. */
class ItemDiffCallback(private val newItems: List<Any>, private val oldItems: List<Any>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size
    override fun getNewListSize() = newItems.size
    /**
     * Any two rows of one class count as the same item, so a change between them is reported as a
     * content change.
     */
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
        oldItems[oldPosition]::class == newItems[newPosition]::class
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = oldItems[oldPosition] == newItems[newPosition]
}
