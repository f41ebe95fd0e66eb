/*
 * Shows one team's standings line. It writes the place, name, games played, goals as scored and
 * conceded, and points into numbered text views, then loads the team logo from its URL.
 */
package app.match.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.match.databinding.ItemMatchSummaryStandingTeamBinding
import etalon.tribuna.com.db_module.entity.match.summary.SummaryStatisticStandingLineEntity

class MatchSummaryStandingTeamHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemMatchSummaryStandingTeamBinding::bind)

    fun bind(model: SummaryStatisticStandingLineEntity) = with(viewBinding) {
        titleFour.text = model.place.toString()
        titleFive.text = model.team.name
        titleThree.text = model.games.toString()
        // For 12 goals scored and 7 conceded, this shows "12 : 7".
        titleOne.text = "${model.goalsScored} : ${model.goalsConceded}"
        titleTwo.text = model.points.toString()
        imgLogo.loadImage(model.team.logo.url)
    }
}
