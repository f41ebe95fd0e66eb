/*
 * Binds one match row that shows a score. It fills in logos, score, team names, tournament, date,
 * an optional month label, penalty scores, an optional betting block and a bottom divider. The
 * click listeners are attached once in init and read the current item at tap time, so each bind
 * only has to replace item. The betting block's visibility is settled before the divider margin is
 * chosen, because the margin depends on it.
 */
package app.matches

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.betting.ui.BettingBinder
import by.kirich1409.viewbindingdelegate.viewBinding
import se.BettingModel
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.extension.formatMonth
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.whenBothSides
import etalon.sports.ru.match.R
import etalon.sports.ru.match.databinding.ItemMatchListResultBinding
import etalon.sports.ru.match.model.MatchModel
import status.MatchStatus

class MatchResultViewHolder(
    view: View,
    clickListener: (MatchModel) -> Unit,
    onClickBettingListener: (bk: String, status: MatchStatus) -> Unit
) :
    RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding { ItemMatchListResultBinding.bind(it.itemView) }

    /**
     * Set by bind; the listeners attached in init read it when tapped, so bind must run before the
     * row can be clicked.
     */
    lateinit var item: MatchModel
    /**
     * Recomputed from the current item on every access: the first betting entry, or null when the
     * bettings list is empty.
     */
    private val bettingModel: BettingModel?
        get() = item.bettings.firstOrNull()

    /**
     * 16 dp in pixels, e.g. 32 px at density 2.0; used as the divider's top margin while the
     * betting block is visible.
     */
    private val smallMargin = (view.context.resources.displayMetrics.density * 16).toInt()
    /**
     * 24 dp in pixels, e.g. 48 px at density 2.0; used as the divider's top margin while the
     * betting block is hidden.
     */
    private val largeMargin = (view.context.resources.displayMetrics.density * 24).toInt()

    init {
        viewBinding.root.setOnClickListener {
            clickListener.invoke(item)
        }
        // A tap reports the first betting's bookmaker id together with the match status, and does
        // nothing when the match has no betting.
        viewBinding.ltBetting.root.setOnClickListener {
            bettingModel?.also {
                onClickBettingListener.invoke(it.bookmaker.id, item.status)
            }
        }
    }

    fun bind(model: MatchModel) {
        item = model
        viewBinding.apply {
            imgHomeTeam.loadImage(model.home?.team?.logo?.url)
            imgAwayTeam.loadImage(model.away?.team?.logo?.url)
            // A missing side counts as 0, so a match with no away data shows the home score
            // against 0.
            minuteText.text = root.context.getString(
                R.string.match_score,
                model.home?.score ?: 0,
                model.away?.score ?: 0
            )
            homeText.text = model.home?.team?.name ?: ""
            timeText.text = model.away?.team?.name ?: ""
            statusText.text = model.tournamentSeason?.name ?: ""
            extraText.text = model.date.formatDate()
            // The text is cleared as well as hidden because a recycled holder keeps the previous
            // row's view state.
            if (model.showMonth) {
                txtMonth.visibility = View.VISIBLE
                txtMonth.text = model.date.formatMonth()
            } else {
                txtMonth.visibility = View.GONE
                txtMonth.text = ""
            }
            // Penalty scores are shown only if at least one side has any
            whenBothSides(model.home, model.away) { home, away ->
                if (home.penalty ?: 0 <= 0 && away.penalty ?: 0 <= 0) {
                    setPenaltiesVisible(false)
                } else {
                    setPenaltiesVisible(true)
                    txtHomePenalty.text = home.penalty.toString()
                    txtAwayPenalty.text = away.penalty.toString()
                }
            } ?: setPenaltiesVisible(false)

            // The block shows only when a betting exists and withBetting is true; withBetting
            // false hides it even when bettings are present.
            bettingModel?.also {
                if (model.withBetting) {
                    ltBetting.root.visibility = View.VISIBLE
                    BettingBinder.bindBetting(ltBetting, it)
                } else {
                    ltBetting.root.visibility = View.GONE
                }
            } ?: {
                ltBetting.root.visibility = View.GONE
            }()
            // This must follow the betting block, because the divider's top margin is chosen from
            // ltBetting's final visibility.
            bottomDivider.apply {
                visibility = if (model.showDivider) View.VISIBLE else View.GONE
                layoutParams = (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    if (ltBetting.root.visibility == View.VISIBLE)
                        setMargins(0, smallMargin, 0, 0)
                    else setMargins(0, largeMargin, 0, 0)
                }
            }

        }
    }

    /**
     * Both penalty labels are switched together so one never shows without the other.
     */
    private fun setPenaltiesVisible(visible: Boolean) {
        viewBinding.apply {
            txtHomePenalty.visibility = if (visible) View.VISIBLE else View.GONE
            txtAwayPenalty.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
