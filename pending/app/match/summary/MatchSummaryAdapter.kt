package app.match.summary

import ads2.BettingWidgetType
import androidx.recyclerview.widget.DiffUtil
import app.betting.ui.BettingAdapter
import diff.ListDiffCallback
import match.MatchEventPlayer
import notification.NotifyDelegate
import placeholder.PlaceholderAdapter
import q9.f_2
import app.match.statistic.MatchStatisticModelDelegate
import status.MatchStatus

class MatchSummaryAdapter(
  onMatchListener: (MatchSummaryTeaserModel) -> Unit,
  discussListener: () -> Unit,
  chatListener: () -> Unit,
  actionListener: (action: MatchSummaryAction) -> Unit,
  onNotifyListener: (topicSku: String) -> Unit,
  onPlayerClickListener: (MatchEventPlayer) -> Unit,
  onShowHeadToHeadListener: () -> Unit,
  onShowHeadToHeadLastItemListener: () -> Unit,
  onClickBettingListener: (sku: String, status: MatchStatus) -> Unit,
  onShowBettingListener: (status: MatchStatus, type: BettingWidgetType) -> Unit,
  // тизер для кастомной рекламы в списке ставок.
  customAdBettingClickListener: (sku: String) -> Unit
) :
  f_2<List<Any>>() {

  /**
   * updateItems clears and refills j in place, so j has to start as a mutable list.
   */
  init {
    j = mutableListOf()
    i.b(NotifyDelegate(onNotifyListener))
      .b(
        MatchBigTeaserAdapter(
          onMatchListener,
          customAdBettingClickListener,
          onShowBettingListener
        )
      )
      .b(LiveMatchBigTeaserDelegate(onMatchListener))
      .b(ResultTeaserDelegate(onMatchListener))
      .b(CancelledTeaserDelegate(onMatchListener))
      .b(SummaryChatMessageAdapterDelegate(chatListener))
      .b(ScoreEventDelegate())
      .b(MatchSummaryDescriptionDelegate())
      .b(MatchSummaryRedCardDelegate())
      .b(MatchSummaryDiscussAdapter(discussListener))
      .b(MatchSummaryInfoDelegate())
      .b(MatchSummaryLabelDelegate())
      .b(MatchStatisticModelDelegate())
      .b(MatchSummaryActionDelegate(actionListener))
      .b(SubstitutionAdapter(onPlayerClickListener))
      .b(ScoreChangeDelegate(onPlayerClickListener))
      .b(MatchSummaryLiveEventAdapter(onPlayerClickListener))
      .b(VideoAssistantRefereeDelegate())
      .b(EventValueAdapterDelegate())
      .b(MatchSummaryPenaltyShootoutDelegate(onPlayerClickListener))
      .b(SpacerAdapterDelegate())
      .b(MatchSummaryStandingDelegate())
      .b(MatchSummaryOtherTourAdapter())
      .b(TotalStatAdapter(onShowHeadToHeadListener))
      .b(HeadToHeadListAdapter(onShowHeadToHeadLastItemListener))
      .b(BettingAdapter(onClickBettingListener, onShowBettingListener))
      .k(PlaceholderAdapter())
  }

  fun updateItems(items: List<Any>) {
    // The old list is copied before clearing. Without toList it would be the same object, be
    // emptied too and leave nothing to diff against.
    val oldItems = this.j?.toList()
    this.j?.clear()
    this.j?.addAll(items)
    // Moves are not detected, so a reordered item is sent as a removal plus an insertion. A null j
    // is diffed as empty lists.
    DiffUtil.calculateDiff(ListDiffCallback(this.j ?: emptyList(), oldItems ?: listOf()), false)
      .dispatchUpdatesTo(this)
  }
}
