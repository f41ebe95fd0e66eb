/*
 * Shows one live match row: bind records the match ID for the click listener set in init, writes
 * the current minute, clears the team views, then fills names, the score and logos when both teams
 * are present. updatePenalties toggles the two penalty fields, and bind reaches it on both
 * branches, so a recycled row does not keep penalty visibility from its previous match.
 */
package app.matchlist

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.binding2.ItemOtherMatchListLiveBinding

import app.match.presenter.StringRes

import by.kirich1409.viewbindingdelegate.viewBinding

import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.safeLet

import extensions.orDefault

import tour.OtherTourMatchEntity

class LiveMatchViewHolder(
    view: View,
    onClickMatchListener: (String) -> Unit
) : RecyclerView.ViewHolder(view) {

    private lateinit var matchId: String

    private val viewBinding by viewBinding(ItemOtherMatchListLiveBinding::bind)

    init {
        viewBinding.root.setOnClickListener { onClickMatchListener(matchId) }
    }


    fun bind(model: OtherTourMatchEntity) {
        matchId = model.matchId
        with(viewBinding) {
            val context = viewBinding.root.context
            extraText.text = context.getString(StringRes.match_minute, model.minute.orDefault())
            // Without both teams the block is skipped and the team views stay cleared.
            homeNameText.text = ""
            awayNameText.text = ""
            goalText.text = ""
            imgHomeTeam.loadImage(null)
            imgAwayTeam.loadImage(null)
            safeLet(model.homeTeam, model.awayTeam) { homeTeaminfo, awayTeamInfo ->
                homeNameText.text = homeTeaminfo.team?.name ?: ""
                awayNameText.text = awayTeamInfo.team?.name ?: ""
                // Both raw scores fill the match_score format string in home, away order.
                goalText.text = context.getString(
                    StringRes.match_score,
                    homeTeaminfo.score,
                    awayTeamInfo.score
                )
                imgHomeTeam.loadImage(homeTeaminfo.team?.logo?.url)
                imgAwayTeam.loadImage(awayTeamInfo.team?.logo?.url)
                // Penalties show if either side has a positive count: home 0 and away 3 shows both
                // fields as 0 and 3, while both 0 hides them.
                if ((homeTeaminfo.penaltyScore > 0) || (awayTeamInfo.penaltyScore > 0)) {
                    updatePenalties(true)
                    txtHomePenalty.text = homeTeaminfo.penaltyScore.toString()
                    txtAwayPenalty.text = awayTeamInfo.penaltyScore.toString()
                } else {
                    updatePenalties(false)
                }
            }
                // Without both teams' info the penalty scores stay hidden.
                ?: updatePenalties(false)
        }
    }

    /**
     * Both fields use GONE rather than INVISIBLE, so hidden penalties take no space in the layout.
     */
    private fun updatePenalties(visible: Boolean) {
        with(viewBinding) {
            txtHomePenalty.visibility = if (visible) View.VISIBLE else View.GONE
            txtAwayPenalty.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

}
