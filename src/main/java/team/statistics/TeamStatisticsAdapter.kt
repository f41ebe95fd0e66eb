/*
 * Builds the team statistics list adapter from item delegates and replaces its contents through
 * diff-based updates. Each item is drawn by a registered delegate whose type check accepts it, and
 * items no delegate accepts go to the placeholder fallback. The constructor listeners are passed
 * straight to the delegates that raise them.
 */
package team.statistics

import androidx.recyclerview.widget.DiffUtil
import ads2.Ads
import app.ads.delegate.AdTracker
import app.notify.NotifyDelegate
import app.domain.CurrentSeason
import app.domain.PlayerProfile
import diff.ItemDiffCallback
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import placeholder.PlaceholderAdapter

class TeamStatisticsAdapter(
    onStandingPageSelectedListener: (CurrentSeason) -> Unit,
    onClickSeeFullStandingListener: (CurrentSeason) -> Unit,
    onPlayerPageSelectedListener: (PlayerProfile) -> Unit,
    onClickSeeAllPlayersListener: () -> Unit,
    onNotifyListener: (String) -> Unit,
    onTopPlayerClickListener: (String) -> Unit,
) : ListDelegationAdapter<MutableList<Any>>() {

    init {
        // Starts with an empty mutable list so updateItems can clear and refill it in place.
        items = mutableListOf()

        with(delegatesManager) {
            addDelegate(
                TeamStandingAdapterDelegate(
                    onPageSelectedListener = onStandingPageSelectedListener,
                    onClickSeeFullStandingListener = onClickSeeFullStandingListener
                )
            )
            addDelegate(
                TeamLastMatchesAdapter()
            )
            addDelegate(
                TeamTopPlayersDelegate(
                    onPageSelectedListener = onPlayerPageSelectedListener,
                    onPlayerClickListener = onTopPlayerClickListener,
                    onSeeAllPlayersClickListener = onClickSeeAllPlayersListener
                )
            )
            addDelegate(NotifyDelegate(onNotifyListener))
            addDelegate(AdTracker("team", Ads.adUnitProvider))
            setFallbackDelegate(PlaceholderAdapter())
        }
    }

    fun updateItems(list: List<Any>) {
        // The copy is needed because items is cleared and refilled in place; without it the diff
        // would compare the new list with itself and dispatch no changes.
        val oldList = (items ?: emptyList()).toList()
        items?.clear()
        items?.addAll(list)
        // Move detection is off, so reordered items are dispatched as removals and insertions.
        DiffUtil.calculateDiff(ItemDiffCallback(items ?: emptyList(), oldList), false)
            .dispatchUpdatesTo(this)
    }
}
