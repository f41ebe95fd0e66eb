/*
 * Shows one cancelled match row: bind stores the match ID read by the click listener set once in
 * init, clears the texts and logos, then fills home name, away name, date and logos when both
 * teams are present. matchId is lateinit, so bind must run before any click.
 */
package app.matchlist

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.binding2.ItemOtherMatchListCanceledBinding

import by.kirich1409.viewbindingdelegate.viewBinding

import etalon.sports.ru.extension.formatDateTime
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.safeLet

import tour.OtherTourMatchEntity

class CanceledMatchViewHolder(
    view: View,
    onClickMatchListener: (String) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * Reassigned on every bind, so a recycled holder reports the match of the row it currently
     * shows.
     */
    private lateinit var matchId: String

    private val viewBinding by viewBinding(ItemOtherMatchListCanceledBinding::bind)

    init {
        view.setOnClickListener { onClickMatchListener(matchId) }
    }

    fun bind(model: OtherTourMatchEntity) {
        matchId = model.matchId
        with(viewBinding) {
            // Without both teams the block is skipped and the views stay cleared.
            scoreText.text = ""
            titleText.text = ""
            subtitleText.text = ""
            imgHomeTeam.loadImage(null)
            imgAwayTeam.loadImage(null)
            safeLet(model.homeTeam, model.awayTeam) { homeTeaminfo, awayTeamInfo ->
                scoreText.text = homeTeaminfo.team?.name ?: ""
                titleText.text = awayTeamInfo.team?.name ?: ""
                // Unlike the other future-free fields, the date is set only inside this block, so
                // it also stays blank when either team is missing.
                subtitleText.text = model.date.formatDateTime()
                imgHomeTeam.loadImage(homeTeaminfo.team?.logo?.url)
                imgAwayTeam.loadImage(awayTeamInfo.team?.logo?.url)
            }
        }
    }

}
