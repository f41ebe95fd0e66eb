/*
 * Shows a mixed list of other-tour matches through delegates chosen per item, and updateItems
 * swaps the contents in place and animates the change with DiffUtil.
 */
package app.matchlist

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import diff.ListDiffCallback
import placeholder.PlaceholderAdapter

class OtherMatchesAdapter(
    onClickMatchListener: (String) -> Unit
) : ListDelegationAdapter<List<Any>>() {
    @Suppress("UNCHECKED_CAST")
    fun updateItems(list: List<Any>) {
        // The old contents are copied before the in-place clear; without the copy, the snapshot
        // would alias items and the diff would see no change.
        val oldList = (items as List<Any?>?)?.toList()
        (items as MutableList<Any?>?)?.clear()
        (items as MutableList<Any?>?)?.addAll(list)
        val newList = (items as List<Any?>?) ?: emptyList()
        DiffUtil.calculateDiff(
            ListDiffCallback(newList, oldList ?: emptyList()),
            false
        ).dispatchUpdatesTo(this)
    }

    init {
        items = mutableListOf<Any>()
        // Delegates are asked in the order added, so the first whose isForViewType returns true
        // wins; items no delegate claims go to PlaceholderAdapter.
        delegatesManager
            .addDelegate(ResultMatchDelegate(onClickMatchListener))
            .addDelegate(LiveMatchDelegate(onClickMatchListener))
            .addDelegate(PostponedMatchDelegate(onClickMatchListener))
            .addDelegate(CanceledMatchDelegate(onClickMatchListener))
            .addDelegate(FutureMatchDelegate(onClickMatchListener))
            .addDelegate(CancelledMatchDelegate(onClickMatchListener))
            .setFallbackDelegate(PlaceholderAdapter())
    }
}
