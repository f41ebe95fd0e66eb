/*
 * Adapter delegate that shows TeamStandingModel items in a RecyclerView list of mixed items. It
 * inflates item_team_standing into a StandingViewHolder. It passes the page-selected and
 * see-full-standing callbacks to that holder, and the holder reports the chosen CurrentSeason back
 * through them.
 */
package team.statistics

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import etalon.sports.ru.extension.inflate

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import app.domain.CurrentSeason

/**
 * The two callbacks are supplied once and shared by every view holder this delegate creates.
 */
class TeamStandingAdapterDelegate(
    private val onPageSelectedListener: (CurrentSeason) -> Unit,
    private val onClickSeeFullStandingListener: (CurrentSeason) -> Unit
) : AdapterDelegate<MutableList<Any>>() {

    /**
     * Claims only positions holding a TeamStandingModel; onBindViewHolder relies on this to cast the item without
     * checking.
     */
    override fun isForViewType(items: MutableList<Any>, position: Int) =
        items[position] is TeamStandingModel

    /**
     * Each holder gets its listeners when it is created, so bind only has to supply the model.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return StandingViewHolder(parent.inflate(R.layout.item_team_standing), onPageSelectedListener, onClickSeeFullStandingListener)
    }

    /**
     * Both casts depend on isForViewType having claimed this position. Payloads are ignored, so
     * every update calls bind with the whole model.
     */
    override fun onBindViewHolder(
        items: MutableList<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as StandingViewHolder).bind(items[position] as TeamStandingModel)
    }
}
