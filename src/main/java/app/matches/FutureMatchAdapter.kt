package app.matches

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.presenter.LayoutIds
import etalon.sports.ru.extension.inflate
import q9.d_2
import etalon.sports.ru.match.model.MatchModel
import status.MatchStatus

class FutureMatchAdapter(
    private val futureMatchListener: (MatchModel) -> Unit,
    private val discussListener: () -> Unit,
    private val bettingClickListener: (String, MatchStatus) -> Unit,
    private val showBettingListener: (MatchStatus) -> Unit
) : d_2<List<Any>>() {
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return FutureMatchViewHolder(
            parent.inflate(LayoutIds.itemMatchListNext),
            futureMatchListener,
            bettingClickListener,
        )
    }

    /**
     * Only MatchModel items with NEXT status give true.
     */
    override fun a(items: List<Any>, i: Int): Boolean {
        return items[i] is MatchModel && (items[i] as MatchModel).status == MatchStatus.NEXT
    }

    /**
     * super.e runs first. After that, only FutureMatchViewHolder holders whose item has betting report their
     * status. This needs the holder already bound.
     */
    override fun e(holder: RecyclerView.ViewHolder) {
        super.e(holder)
        if (holder !is FutureMatchViewHolder) return
        if (holder.item.hasBetting)
            showBettingListener(holder.item.status)
    }

    /**
     * Payloads are ignored, so each call rebinds the whole row.
     */
    override fun b(items: List<Any>, i: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as FutureMatchViewHolder).bind(items[i] as MatchModel)
    }
}
