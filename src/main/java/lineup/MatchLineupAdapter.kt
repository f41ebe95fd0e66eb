/*
 * Shows every lineup item type in one RecyclerView by routing each position to the first delegate
 * that claims it, with a placeholder for anything unclaimed. Callers replace the whole list
 * through submitItems, which diffs it against a snapshot of the old contents and dispatches only
 * the changes.
 */
package lineup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import diff.ItemDiffCallback as ItemsDiffCallback
import notification.NotificationDelegate
import placeholder.PlaceholderAdapter
import profile.PlayerInfo

internal class MatchLineupAdapter constructor(
    onNotifyListener: (String) -> Unit,
    onClickPlayer: (PlayerInfo?) -> Unit
) : ListDelegationAdapter<List<Any>>() {

    init {
        // Starts with a mutable list so that submitItems can clear and refill it in place.
        items = arrayListOf()

        delegatesManager
            .addDelegate(NotificationDelegate(onNotifyListener))
            .addDelegate(MatchLineupLabelDelegate())
            .addDelegate(MatchLineupDelegate(onClickPlayer))
            .addDelegate(SubstitutionAdapter(onClickPlayer))
            .addDelegate(FormationAdapter())
            .addDelegate(PlayerListAdapter(onClickPlayer))
            .addDelegate(MatchGoalDelegate())
            .addDelegate(FormationDividerAdapter())
            .setFallbackDelegate(PlaceholderAdapter())
    }

    fun submitItems(list: List<Any>) {
        // The snapshot must be copied before the clear, or the diff would compare the new list
        // with itself.
        val oldList = items?.toList() ?: emptyList()
        // the base adapter holds the items as a read-only list type
        (items as MutableList<Any>?)?.clear()
        (items as MutableList<Any>?)?.addAll(list)
        // With detectMoves set to false, moved items are reported as removals and insertions.
        DiffUtil.calculateDiff(ItemsDiffCallback(items ?: emptyList(), oldList), false).dispatchUpdatesTo(this)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        // Returning true lets RecyclerView recycle holders even when their views still hold
        // transient state, such as a running animation.
        return true
    }
}
