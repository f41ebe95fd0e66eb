/*
 * Binds one MatchModel2 into a StatsBinding row of a RecyclerView. bind stores the model in item,
 * fills logos, names, season and date labels, then shows the betting row only when the model has
 * betting and a first betting entry. The click handlers wired in init read item when tapped, so
 * bind must run before any click. The top bar margin depends on whether the betting row ended up
 * visible, so that step must follow the betting branch.
 */
package app.matches

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.betting.ui.BettingBinder
import app.binding2.StatsBinding
import status.MatchStatus
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.formatDay
import etalon.sports.ru.extension.formatMonth
import etalon.sports.ru.extension.loadImage
import model.MatchModel2

class CanceledMatchViewHolder(view: View,
                              clickListener: (MatchModel2) -> Unit,
                              onClickBettingListener: (String, MatchStatus) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(StatsBinding::bind)

    lateinit var item: MatchModel2
    /**
     * Re-read from the current item on every access, so it follows each rebind; null when bettings
     * is empty.
     */
    private val bettingModel
        get() = item.bettings.firstOrNull()

    /**
     * Converted from dp to px once, at construction: density 2.0 gives 32 px here and 48 px below,
     * and density 1.5 gives 24 and 36 after toInt truncates.
     */
    private val marginWithBetting = (16 * view.context.resources.displayMetrics.density).toInt()
    private val marginWithoutBetting = (24 * view.context.resources.displayMetrics.density).toInt()

    init {
        viewBinding.root.setOnClickListener {
            clickListener.invoke(item)
        }

        viewBinding.includedRow.root.setOnClickListener {
            // Does nothing when the match has no betting entry.
            bettingModel?.let { onClickBettingListener.invoke(it.bookmaker.id, item.status) }
        }
    }

    fun bind(model: MatchModel2) {
        this.item = model

        viewBinding.iconB.loadImage(model.homeSide?.team?.logo?.url)
        viewBinding.iconA.loadImage(model.awaySide?.team?.logo?.url)

        // The home name goes to labelThree and the away name to labelOne; a missing side or team
        // gives an empty string, so a recycled row shows no old name.
        viewBinding.labelThree.text = model.homeSide?.team?.name ?: ""
        viewBinding.labelOne.text = model.awaySide?.team?.name ?: ""
        viewBinding.labelSix.text = model.tournamentSeason?.name ?: ""

        viewBinding.labelTwo.text = model.date.formatDay()

        if (model.isMonthVisible) {
            viewBinding.labelFour.isVisible = true
            viewBinding.labelFour.text = model.date.formatMonth()
        } else {
            viewBinding.labelFour.isVisible = false
            // Cleared as well, so a recycled holder keeps no stale month text.
            viewBinding.labelFour.text = ""
        }

        // The !! below is needed because bettingModel is a custom getter, which Kotlin cannot
        // smart-cast after this null check.
        if (model.hasBetting && bettingModel != null) {
            viewBinding.includedRow.root.isVisible = true
            BettingBinder.bindBetting(
                binding = viewBinding.includedRow,
                model = bettingModel!!
            )
        } else {
            viewBinding.includedRow.root.isVisible = false
        }

        viewBinding.topBar.isVisible = model.isBottomDividerVisible
        // The margin is set only when the params are ConstraintLayout.LayoutParams, and it is
        // assigned back so the view picks up the change.
        viewBinding.topBar.layoutParams = (viewBinding.topBar.layoutParams as? ConstraintLayout.LayoutParams)?.also { params ->
            if (viewBinding.includedRow.root.isVisible) {
                params.setMargins(0, marginWithBetting, 0, 0)
            } else {
                params.setMargins(0, marginWithoutBetting, 0, 0)
            }
        }
    }
}
