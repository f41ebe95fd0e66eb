package app.match.summary

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import etalon.sports.ru.extension.inflate

import ads2.BettingWidgetType
import analytics.AnalyticsAction
import status.MatchStatus
import app.match.presenter.LayoutIds
import q9.d_2

class MatchBigTeaserAdapter(
    private val onMatchBigTeaserListener: (MatchSummaryTeaserModel) -> Unit,
    private val customAdBettingClickListener: (String) -> Unit,
    private val onShowBettingListener: (MatchStatus, BettingWidgetType) -> Unit) : d_2<List<Any>>() {

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return FutureMatchTeaserViewHolder(
            parent.inflate(LayoutIds.item_match_summary_teaser),
            onMatchBigTeaserListener,
            customAdBettingClickListener
        )
    }

    /**
     * Only NOT_STARTED and NEXT teasers are claimed here; teasers with any other status are
     * rejected.
     */
    override fun a(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        if (item is MatchSummaryTeaserModel) {
            return item.status == MatchStatus.NOT_STARTED || item.status == MatchStatus.NEXT
        } else {
            return false
        }
    }

    override fun b(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        (holder as FutureMatchTeaserViewHolder).bind(items[position] as MatchSummaryTeaserModel)
    }

    /**
     * There is no once-only flag here, unlike the other adapters. Every call with a teaser holder
     * reports BET_AND_WATCH and the VIEW action again.
     */
    override fun e(holder: RecyclerView.ViewHolder) {
        super.e(holder)
        if (holder is FutureMatchTeaserViewHolder) {
            onShowBettingListener.invoke(holder.item.status, BettingWidgetType.BET_AND_WATCH)
            // Teasers without an ad, or an ad without an analytics listener, skip the VIEW report.
            holder.item.ad?.analyticsListener?.invoke(AnalyticsAction.VIEW)
        }
    }
}
