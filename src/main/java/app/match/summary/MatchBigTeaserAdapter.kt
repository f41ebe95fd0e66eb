/*
 * Adapter delegate for the big teaser of an upcoming match. It claims MatchSummaryTeaserModel
 * items only when their status is NOT_STARTED or NEXT, then binds them in
 * FutureMatchTeaserViewHolder with the teaser and betting click listeners. It reports betting and
 * ad views whenever such a row attaches.
 */
package app.match.summary

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import etalon.sports.ru.extension.inflate

import ads2.BettingWidgetType
import analytics.AnalyticsAction
import status.MatchStatus
import app.match.presenter.LayoutIds
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class MatchBigTeaserAdapter(
    private val onMatchBigTeaserListener: (MatchSummaryTeaserModel) -> Unit,
    private val customAdBettingClickListener: (String) -> Unit,
    private val onShowBettingListener: (MatchStatus, BettingWidgetType) -> Unit) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FutureMatchTeaserViewHolder(
            parent.inflate(LayoutIds.item_match_summary_teaser),
            onMatchBigTeaserListener,
            customAdBettingClickListener
        )
    }

    /**
     * Teaser models with any other status, and all other item types, are left for other delegates,
     * so one model class can get different layouts by status.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        if (item is MatchSummaryTeaserModel) {
            return item.status == MatchStatus.NOT_STARTED || item.status == MatchStatus.NEXT
        } else {
            return false
        }
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        (holder as FutureMatchTeaserViewHolder).bind(items[position] as MatchSummaryTeaserModel)
    }

    /**
     * There is no once-only flag here, so the betting callback and the ad VIEW event fire on every
     * attach, including when the row is scrolled back into view.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is FutureMatchTeaserViewHolder) {
            onShowBettingListener.invoke(holder.item.status, BettingWidgetType.BET_AND_WATCH)
            // When ad or its analyticsListener is null, no VIEW event is sent.
            holder.item.ad?.analyticsListener?.invoke(AnalyticsAction.VIEW)
        }
    }
}
