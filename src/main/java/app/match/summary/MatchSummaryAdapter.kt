/*
 * Drives the match summary list, where one mixed list of models is dispatched through a chain of
 * adapter delegates. Each delegate claims items by type or status, and a placeholder delegate
 * takes anything left unclaimed. The constructor callbacks are handed to the delegates that need
 * them, so taps inside rows reach the screen. updateItems replaces the backing list's contents in
 * place and lets DiffUtil dispatch the changes.
 */
package app.match.summary

import ads2.BettingWidgetType
import androidx.recyclerview.widget.DiffUtil
import app.betting.ui.BettingAdapter
import diff.ListDiffCallback
import match.MatchEventPlayer
import app.notify.NotifyDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import placeholder.PlaceholderAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import app.match.statistic.MatchStatisticModelDelegate
import status.MatchStatus

class MatchSummaryAdapter(
  onMatchListener: (MatchSummaryTeaserModel) -> Unit,
  discussListener: () -> Unit,
  chatListener: () -> Unit,
  actionListener: (action: MatchSummaryAction) -> Unit,
  onNotifyListener: (topicSku: String) -> Unit,
  onPlayerClickListener: (MatchEventPlayer?) -> Unit,
  onShowHeadToHeadListener: () -> Unit,
  onShowHeadToHeadLastItemListener: () -> Unit,
  onClickBettingListener: (sku: String, status: MatchStatus) -> Unit,
  onShowBettingListener: (status: MatchStatus, type: BettingWidgetType) -> Unit,
  // тизер для кастомной рекламы в списке ставок.
  customAdBettingClickListener: (sku: String) -> Unit
) :
  ListDelegationAdapter<List<Any>>() {

  /**
   * updateItems clears and refills items in place, so items has to start as a mutable list.
   */
  init {
    items = mutableListOf()
    // Each item is given to the first registered delegate that claims it, so registration order
    // decides any overlap. The casts let delegates typed for a narrower list join this List<Any>
    // manager.
    delegatesManager.addDelegate(NotifyDelegate(onNotifyListener) as AdapterDelegate<List<Any>>)
      .addDelegate(
        MatchBigTeaserAdapter(
          onMatchListener,
          customAdBettingClickListener,
          onShowBettingListener
        )
      )
      .addDelegate(LiveMatchBigTeaserDelegate(onMatchListener))
      .addDelegate(ResultTeaserDelegate(onMatchListener))
      .addDelegate(CancelledTeaserDelegate(onMatchListener))
      .addDelegate(SummaryChatMessageAdapterDelegate(chatListener))
      .addDelegate(ScoreEventDelegate())
      .addDelegate(MatchSummaryDescriptionDelegate())
      .addDelegate(MatchSummaryRedCardDelegate())
      .addDelegate(MatchSummaryDiscussAdapter(discussListener))
      .addDelegate(MatchSummaryInfoDelegate())
      .addDelegate(MatchSummaryLabelDelegate())
      .addDelegate(MatchStatisticModelDelegate() as AdapterDelegate<List<Any>>)
      .addDelegate(MatchSummaryActionDelegate(actionListener))
      .addDelegate(SubstitutionAdapter(onPlayerClickListener))
      .addDelegate(ScoreChangeDelegate(onPlayerClickListener))
      .addDelegate(MatchSummaryLiveEventAdapter(onPlayerClickListener))
      .addDelegate(VideoAssistantRefereeDelegate())
      .addDelegate(EventValueAdapterDelegate())
      .addDelegate(MatchSummaryPenaltyShootoutDelegate(onPlayerClickListener))
      .addDelegate(SpacerAdapterDelegate())
      .addDelegate(MatchSummaryStandingDelegate())
      .addDelegate(MatchSummaryOtherTourAdapter())
      .addDelegate(TotalStatAdapter(onShowHeadToHeadListener))
      .addDelegate(HeadToHeadListAdapter(onShowHeadToHeadLastItemListener))
      .addDelegate(BettingAdapter(onClickBettingListener, onShowBettingListener))
      .setFallbackDelegate(PlaceholderAdapter())
  }

  /**
   * The old list is snapshotted before mutating because the same list object is cleared and
   * refilled. Without the copy, the diff would compare the new list with itself and dispatch no
   * changes.
   */
  fun updateItems(items: List<Any>) {
    val oldItems = this.items?.toList()
    (this.items as MutableList<Any>?)?.clear()
    (this.items as MutableList<Any>?)?.addAll(items)
    // Moves are not detected, so a reordered item is sent as a removal plus an insertion. A null items
    // is diffed as empty lists.
    DiffUtil.calculateDiff(ListDiffCallback(this.items ?: emptyList(), oldItems ?: listOf()), false)
      .dispatchUpdatesTo(this)
  }
}
