/*
 * Shows match statistic rows in a RecyclerView, picking a delegate by the row's type: error rows,
 * a header, highlighted statistic rows and plain statistic rows, with a placeholder for any other
 * row. setItems refills the one backing list in place and lets DiffUtil report only the changed
 * positions.
 */
package app.match.statistic

import androidx.recyclerview.widget.DiffUtil
import diff.ItemDiffCallback
import errors.ErrorDelegate
import placeholder.PlaceholderAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class MatchStatisticAdapter(onNotifyListener: (String) -> Unit) : ListDelegationAdapter<MutableList<Any>>() {
    init {
        // Starts as an empty mutable list, so setItems can clear and refill it rather than replace
        // it.
        items = mutableListOf<Any>()
        delegatesManager.addDelegate(ErrorDelegate(onNotifyListener))
                .addDelegate(MatchStatisticHeaderDelegate())
                .addDelegate(MatchStatisticImportantDelegate())
                .addDelegate(MatchStatisticModelDelegate())
                .setFallbackDelegate(PlaceholderAdapter())
    }

    @JvmName("setRows")
    fun setItems(newItems: List<Any>) {
        // Snapshot the old rows before items is changed in place, so the diff compares old against
        // new.
        val copy = items?.toList() ?: listOf()
        items?.clear()
        items?.addAll(newItems)
        // detectMoves is false, so a reordered row is reported as a removal plus an insertion.
        val diff = DiffUtil.calculateDiff(ItemDiffCallback(items ?: listOf(), copy), false)
        diff.dispatchUpdatesTo(this)
    }
}
