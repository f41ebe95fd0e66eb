/*
 * Renders one finished-match row: time, team names, logos, score and, when relevant, penalty
 * scores. bind stores the match id that the click listener set in init later reports. Fields are
 * filled inside safeLet when both teams are present; otherwise, the elvis branch blanks them.
 * Because of this, a recycled holder shows nothing left over from its last match.
 */
package app.matchlist

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.match.presenter.StringRes
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.formatMatchTime
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.safeLet
import etalon.sports.ru.match.databinding.ItemOtherMatchListResultBinding
import tour.OtherTourMatchEntity

class ResultMatchViewHolder(view: View, onClickMatchListener: (String) -> Unit) :
    RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemOtherMatchListResultBinding by viewBinding(ItemOtherMatchListResultBinding::bind)
    /**
     * Assigned only in bind; a click before the first bind would throw on the uninitialized
     * lateinit property.
     */
    private lateinit var matchId: String

    init {
        viewBinding.root.setOnClickListener { notifyClick(onClickMatchListener, this, it) }
    }

    private fun notifyClick(
        onClickMatchListener: (String) -> Unit,
        holder: ResultMatchViewHolder,
        it: View?
    ) {
        onClickMatchListener(holder.matchId)
    }

    private fun setPenaltyVisible(visible: Boolean) {
        with(viewBinding) {
            txtHomePenalty.isVisible = visible
            txtAwayPenalty.isVisible = visible
        }
    }

    fun bind(model: OtherTourMatchEntity) {
        matchId = model.matchId
        viewBinding.txtTime.text = formatMatchTime(model.startTime)
        safeLet(
            model.homeTeam,
            model.awayTeam
        ) { home, away ->
            viewBinding.txtHomeTeam.text = home.team?.name.orEmpty()
            viewBinding.txtAwayTeam.text = away.team?.name.orEmpty()
            // The score text comes from the MATCH_SCORE format string with the home score first
            // and the away score second.
            viewBinding.txtScore.text = viewBinding.root.context.getString(
                StringRes.MATCH_SCORE,
                home.score,
                away.score
            )
            viewBinding.imgHomeTeam.loadImage(home.team?.logo?.url)
            viewBinding.imgAwayTeam.loadImage(away.team?.logo?.url)
            // The penalty pair shows when either side has a positive penalty score: for example, 0
            // and 3 shows "0" and "3", while 0 and 0 hides both views.
            if (home.penaltyScore > 0 || away.penaltyScore > 0) {
                setPenaltyVisible(true)
                viewBinding.txtHomePenalty.text = home.penaltyScore.toString()
                viewBinding.txtAwayPenalty.text = away.penaltyScore.toString()
            } else {
                setPenaltyVisible(false)
            }
        } ?: run {
            viewBinding.txtHomeTeam.text = ""
            viewBinding.txtAwayTeam.text = ""
            viewBinding.txtScore.text = ""
            viewBinding.imgHomeTeam.loadImage(null)
            viewBinding.imgAwayTeam.loadImage(null)
            setPenaltyVisible(false)
        }
    }
}
