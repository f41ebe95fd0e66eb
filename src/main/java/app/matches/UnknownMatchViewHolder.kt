/*
 * Fills a match row that shows no score and no betting. It sets both logos, the home and away team
 * names, the tournament season name, the date, an optional month label and the bottom divider.
 */
package app.matches

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.extension.formatMonth
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.match.databinding.ItemMatchListUnknownBinding
import etalon.sports.ru.match.model.MatchModel

class UnknownMatchViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding { ItemMatchListUnknownBinding.bind(it.itemView) }

    private var item: MatchModel? = null

    fun bind(model: MatchModel) {
        item = model
        viewBinding.apply {
            imgHomeTeam.loadImage(model.home?.team?.logo?.url)
            imgAwayTeam.loadImage(model.away?.team?.logo?.url)
            // The home team name goes into scoreText and the away name into titleText; a missing
            // side or team leaves empty text.
            scoreText.text = model.home?.team?.name ?: ""
            titleText.text = model.away?.team?.name ?: ""
            extraText.text = model.tournamentSeason?.name ?: ""
            subtitleText.text = model.date.formatDate()
            // The text is cleared when hidden so that a recycled row keeps no old month.
            if (model.showMonth) {
                txtMonth.visibility = View.VISIBLE
                txtMonth.text = model.date.formatMonth()
            } else {
                txtMonth.visibility = View.GONE
                txtMonth.text = ""
            }
            bottomDivider.visibility = if (model.showDivider) View.VISIBLE else View.GONE
        }
    }
}
