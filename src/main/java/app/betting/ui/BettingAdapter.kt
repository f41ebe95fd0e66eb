/*
 * Renders BettingModel items in a mixed list as large banner rows and hands the click listener to
 * each row. Each time a row is attached to the window, it reports a show of the BETTING_ODDS
 * widget with that row's match status.
 */
package app.betting.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import status.MatchStatus
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.betting.model.BettingModel
import ads2.BettingWidgetType
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class BettingAdapter(
    private val onClickBettingListener: (String, MatchStatus) -> Unit,
    private val onShowBettingListener: (MatchStatus, BettingWidgetType) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BettingLargeBannerViewHolder(
            parent.inflate(LayoutIds.itemBetting),
            onClickBettingListener
        )
    }

    /**
     * Claims a position only when its item is a BettingModel, which leaves other item types to
     * other delegates.
     */
    override fun isForViewType(items: List<Any>, i: Int): Boolean {
        return items[i] is BettingModel
    }

    override fun onBindViewHolder(
        items: List<Any>,
        i: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The casts rely on onCreateViewHolder always creating BettingLargeBannerViewHolder and on isForViewType accepting only
        // BettingModel.
        val view = holder as BettingLargeBannerViewHolder
        view.bind(items[i] as BettingModel)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        // This runs on every attach, so a row that scrolls off and back on reports a show again.
        if (holder is BettingLargeBannerViewHolder) {
            onShowBettingListener(
                holder.model.matchStatus,
                BettingWidgetType.BETTING_ODDS
            )
        }
    }
}
