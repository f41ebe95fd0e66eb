/*
 * Binds one MatchModel2 into a MatchTimelineBinding row of a RecyclerView. Each bind call saves
 * the model in item, loads both logos, writes the names, season and formatted date, and toggles
 * the betting panel. The two click handlers from init read item only when tapped, so they depend
 * on bind having run. The divider margin is chosen from the panel's final visibility, so it is
 * computed last.
 */
package app.matches

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.betting.ui.BettingBinder
import status.MatchStatus
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.formatDay
import etalon.sports.ru.extension.formatMonth
import etalon.sports.ru.extension.loadImage
import model.MatchModel2
import app.binding2.MatchTimelineBinding

class PostponedMatchViewHolder(
    view: View,
    clickListener: (MatchModel2) -> Unit,
    onClickBettingListener: (String, MatchStatus) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(MatchTimelineBinding::bind)

    lateinit var item: MatchModel2
    /**
     * A getter, not a stored value: each read takes the first entry of the current item's
     * bettings, or null if there is none.
     */
    private val bettingModel
        get() = item.bettings.firstOrNull()

    /**
     * Pixel values computed once from density: at 3.0, with-betting is 48 px and without-betting
     * is 72 px.
     */
    private val marginWithBetting = (16 * view.context.resources.displayMetrics.density).toInt()
    private val marginWithoutBetting = (24 * view.context.resources.displayMetrics.density).toInt()

    init {
        viewBinding.root.setOnClickListener {
            clickListener.invoke(item)
        }

        viewBinding.includedStatusPanel.root.setOnClickListener {
            // Tapping the panel reports the first entry's bookmaker id with the match status, and
            // is ignored when no entry exists.
            bettingModel?.let { onClickBettingListener.invoke(it.bookmaker.id, item.status) }
        }
    }

    fun bind(model: MatchModel2) {
        this.item = model

        // secondIcon and scoreText get the home side, while firstIcon and titleText get the away
        // side.
        viewBinding.secondIcon.loadImage(model.homeSide?.team?.logo?.url)
        viewBinding.firstIcon.loadImage(model.awaySide?.team?.logo?.url)

        viewBinding.scoreText.text = model.homeSide?.team?.name ?: ""
        viewBinding.titleText.text = model.awaySide?.team?.name ?: ""
        viewBinding.infoText.text = model.tournamentSeason?.name ?: ""

        viewBinding.subtitleText.text = model.date.formatDay()

        if (model.isMonthVisible) {
            viewBinding.timeText.isVisible = true
            viewBinding.timeText.text = model.date.formatMonth()
        } else {
            viewBinding.timeText.isVisible = false
            // Emptied when hidden, so text from an earlier bind cannot reappear later.
            viewBinding.timeText.text = ""
        }

        // Both conditions must hold: hasBetting alone does not show the panel when bettings is
        // empty.
        if (model.hasBetting && bettingModel != null) {
            viewBinding.includedStatusPanel.root.isVisible = true
            BettingBinder.bindBetting(
                binding = viewBinding.includedStatusPanel,
                model = bettingModel!!
            )
        } else {
            viewBinding.includedStatusPanel.root.isVisible = false
        }

        // The divider's visibility follows isBottomDividerVisible, independent of the betting
        // panel.
        viewBinding.topDivider.isVisible = model.isBottomDividerVisible
        viewBinding.topDivider.layoutParams = (viewBinding.topDivider.layoutParams as? ConstraintLayout.LayoutParams)?.also { params ->
            if (viewBinding.includedStatusPanel.root.isVisible) {
                params.setMargins(0, marginWithBetting, 0, 0)
            } else {
                params.setMargins(0, marginWithoutBetting, 0, 0)
            }
        }
    }
}
