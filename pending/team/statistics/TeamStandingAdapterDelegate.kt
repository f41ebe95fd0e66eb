package team.statistics

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import etalon.sports.ru.extension.inflate

import q9.d_2

import standing.TeamStandingPage

class TeamStandingAdapterDelegate(
    private val onPageSelectedListener: (TeamStandingPage) -> Unit,
    private val onClickSeeFullStandingListener: (TeamStandingPage) -> Unit
) : d_2<List<Any>>() {

    /**
     * Claims only positions holding a TeamStandingModel; b relies on this to cast the item without
     * checking.
     */
    override fun a(items: List<Any>, position: Int) =
        items[position] is TeamStandingModel

    /**
     * Both listeners are handed to every holder created here.
     */
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return StandingViewHolder(parent.inflate(R.layout.item_team_standing), onPageSelectedListener, onClickSeeFullStandingListener)
    }

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as StandingViewHolder).bind(items[position] as TeamStandingModel)
    }
}
