package app.matches

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.presenter.LayoutIds
import etalon.sports.ru.extension.inflate
import q9.d_2
import etalon.sports.ru.match.model.MatchModel
import status.MatchStatus

class LiveMatchAdapter(
    private val liveMatchListener: (match: MatchModel) -> Unit,
    private val discussListener: () -> Unit,
    private val bettingClickListener: (String, MatchStatus) -> Unit,
    private val showBettingListener: (MatchStatus) -> Unit
) :
    d_2<List<Any>>() {
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return LiveMatchViewHolder(
            parent.inflate(LayoutIds.itemMatchListLive),
            liveMatchListener,
            discussListener,
            bettingClickListener
        )
    }

    /**
     * Only MatchModel items with LIVE status give true; any other item gives false.
     */
    override fun a(items: List<Any>, i: Int): Boolean {
        if (items[i] is MatchModel) {
            val model = items[i] as MatchModel
            return model.status == MatchStatus.LIVE
        }

        return false
    }

    /**
     * super.e runs first. After that, only live holders whose item has betting report their
     * status. This needs the holder already bound, since item is lateinit.
     */
    override fun e(holder: RecyclerView.ViewHolder) {
        super.e(holder)
        if (holder !is LiveMatchViewHolder) return
        if (holder.item.hasBetting)
            showBettingListener(holder.item.status)
    }

    /**
     * Payloads are ignored, so each call rebinds the whole row.
     */
    override fun b(items: List<Any>, i: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as LiveMatchViewHolder).bind(items[i] as MatchModel)
    }
}
