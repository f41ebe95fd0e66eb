/*
 * Sends list items that are a MatchModel with status NEXT to FutureMatchViewHolder rows and hands
 * each holder the match and betting click callbacks. When a bound row with betting is attached, it
 * reports the match status through showBettingListener, and it does so again on every reattach.
 */
package app.matches

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.presenter.LayoutIds
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.match.model.MatchModel
import status.MatchStatus

class FutureMatchAdapter(
    private val futureMatchListener: (MatchModel) -> Unit,
    private val discussListener: () -> Unit,
    private val bettingClickListener: (String, MatchStatus) -> Unit,
    private val showBettingListener: (MatchStatus) -> Unit
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FutureMatchViewHolder(
            parent.inflate(LayoutIds.itemMatchListNext),
            futureMatchListener,
            bettingClickListener,
        )
    }

    /**
     * True only for a MatchModel whose status is NEXT; other elements and other statuses are left
     * for other delegates.
     */
    override fun isForViewType(items: List<Any>, i: Int): Boolean {
        return items[i] is MatchModel && (items[i] as MatchModel).status == MatchStatus.NEXT
    }

    /**
     * super.onViewAttachedToWindow runs first. After that, only FutureMatchViewHolder holders whose item has betting report their
     * status. This needs the holder already bound.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder !is FutureMatchViewHolder) return
        if (holder.item.hasBetting)
            showBettingListener(holder.item.status)
    }

    /**
     * Payloads are ignored, so each bind is a full rebind; both casts rely on isForViewType having
     * matched this position.
     */
    override fun onBindViewHolder(items: List<Any>, i: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as FutureMatchViewHolder).bind(items[i] as MatchModel)
    }
}
