/*
 * Sends list items that are a MatchModel with status LIVE to LiveMatchViewHolder rows and passes
 * the match, discuss and betting click callbacks to each holder. When a bound row with betting is
 * attached, it reports the match status through showBettingListener, once per attach.
 */
package app.matches

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.presenter.LayoutIds
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.match.model.MatchModel
import status.MatchStatus

class LiveMatchAdapter(
    private val liveMatchListener: (match: MatchModel) -> Unit,
    private val discussListener: () -> Unit,
    private val bettingClickListener: (String, MatchStatus) -> Unit,
    private val showBettingListener: (MatchStatus) -> Unit
) :
    AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LiveMatchViewHolder(
            parent.inflate(LayoutIds.itemMatchListLive),
            liveMatchListener,
            discussListener,
            bettingClickListener
        )
    }

    /**
     * Returns true only for a MatchModel whose status is LIVE; any other element returns false.
     */
    override fun isForViewType(items: List<Any>, i: Int): Boolean {
        if (items[i] is MatchModel) {
            val model = items[i] as MatchModel
            return model.status == MatchStatus.LIVE
        }

        return false
    }

    /**
     * super.onViewAttachedToWindow runs first. After that, only live holders whose item has betting report their
     * status. This needs the holder already bound, since item is lateinit.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder !is LiveMatchViewHolder) return
        if (holder.item.hasBetting)
            showBettingListener(holder.item.status)
    }

    /**
     * Payloads are ignored, so each bind redraws the whole row and restarts its progress
     * animation; both casts rely on isForViewType having matched.
     */
    override fun onBindViewHolder(items: List<Any>, i: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as LiveMatchViewHolder).bind(items[i] as MatchModel)
    }
}
