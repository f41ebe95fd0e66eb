/*
 * Shows one upcoming match row: bind records the match ID read by the click listener set up once
 * in init, writes the date and kick-off time, clears the team views, and fills names and logos
 * when both teams are present. matchId is lateinit, so a click before the first bind would throw.
 */
package app.matchlist

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.binding2.ItemOtherMatchListFutureBinding

import by.kirich1409.viewbindingdelegate.viewBinding

import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.extension.formatTime
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.safeLet

import tour.OtherTourMatchEntity

class FutureMatchViewHolder(
    view: View,
    onClickMatchListener: (String) -> Unit
) : RecyclerView.ViewHolder(view) {

    private lateinit var matchId: String

    private val viewBinding by viewBinding(ItemOtherMatchListFutureBinding::bind)

    init {
        viewBinding.root.setOnClickListener { onClickMatchListener(matchId) }
    }

    fun bind(model: OtherTourMatchEntity) {
        matchId = model.matchId
        with(viewBinding) {
            // Date and time are set before the team check, so they show even when a team is
            // missing.
            subtitleText.text = model.date.formatDate()
            scoreText.text = model.date.formatTime()
            // Without both teams the block is skipped and the team views stay cleared.
            timeText.text = ""
            titleText.text = ""
            imgHomeTeam.loadImage(null)
            imgAwayTeam.loadImage(null)
            safeLet(model.homeTeam, model.awayTeam) { homeTeaminfo, awayTeamInfo ->
                timeText.text = homeTeaminfo.team?.name ?: ""
                titleText.text = awayTeamInfo.team?.name ?: ""
                imgHomeTeam.loadImage(homeTeaminfo.team?.logo?.url)
                imgAwayTeam.loadImage(awayTeamInfo.team?.logo?.url)
            }
        }
    }

}
