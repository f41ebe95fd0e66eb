package team.statistics

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import etalon.sports.ru.extension.inflate

import q9.d_2

import app.domain.CurrentSeason

class TeamStandingAdapterDelegate(
    private val onPageSelectedListener: (CurrentSeason) -> Unit,
    private val onClickSeeFullStandingListener: (CurrentSeason) -> Unit
) : d_2<MutableList<Any>>() {

    /**
     * Claims only positions holding a TeamStandingModel; b relies on this to cast the item without
     * checking.
     */
    override fun a(items: MutableList<Any>, position: Int) =
        items[position] is TeamStandingModel

    /**
     * Both listeners are handed to every holder created here.
     */
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return StandingViewHolder(parent.inflate(R.layout.item_team_standing), onPageSelectedListener, onClickSeeFullStandingListener)
    }

    override fun b(
        items: MutableList<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as StandingViewHolder).bind(items[position] as TeamStandingModel)
    }
}
