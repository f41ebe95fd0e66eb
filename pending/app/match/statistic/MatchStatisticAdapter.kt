package app.match.statistic

import androidx.recyclerview.widget.DiffUtil
import diff.ItemDiffCallback
import errors.ErrorDelegate
import placeholder.PlaceholderAdapter
import q9.f_2

class MatchStatisticAdapter(onNotifyListener: (String) -> Unit) : f_2<MutableList<Any>>() {
    init {
        j = mutableListOf<Any>()
        i.b(ErrorDelegate(onNotifyListener))
                .b(MatchStatisticHeaderDelegate())
                .b(MatchStatisticImportantDelegate())
                .b(MatchStatisticModelDelegate())
                .k(PlaceholderAdapter())
    }

    fun setItems(newItems: List<Any>) {
        // Snapshot the old rows before j is changed in place, so the diff compares old against
        // new.
        val copy = j?.toList() ?: listOf()
        j?.clear()
        j?.addAll(newItems)
        // Move detection is off, so reordered rows diff as remove plus insert.
        val diff = DiffUtil.calculateDiff(ItemDiffCallback(j ?: listOf(), copy), false)
        diff.dispatchUpdatesTo(this)
    }
}
