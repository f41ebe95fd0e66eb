/*
 * Shows a match that has not started as a list row: team logos and names, the season name, the
 * date in the status slot and the kick-off time in the score slot, an optional month header and an
 * optional betting block. Both click handlers are set once in init and read the item from the last
 * bind, so bind must run before any tap. A betting tap hands on the first betting's offer link, or
 * "" when it has none, together with the match status.
 */
package app.matches

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.betting.ui.BettingBinder
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.formatMonth
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.toDateText
import etalon.sports.ru.extension.toTimeText
import etalon.sports.ru.match.databinding.ItemMatchListNotStartedBinding
import etalon.sports.ru.match.model.MatchModel
import status.MatchStatus

/** A match not started yet: sides, season, date and kick-off time, the month header, the betting block. */
class NotStartedMatchViewHolder(
    view: View,
    clickListener: (MatchModel) -> Unit,
    onClickBettingListener: (String, MatchStatus) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding { ItemMatchListNotStartedBinding.bind(it.itemView) }

    lateinit var item: MatchModel
    /**
     * The first of the bound item's bettings, or null when it has none. It is read again on each
     * access, so it always follows the item from the last bind.
     */
    private val bettingModel
        get() = item.bettings.firstOrNull()

    init {
        viewBinding.root.setOnClickListener { clickListener.invoke(item) }
        viewBinding.ltBetting.root.setOnClickListener {
            bettingModel?.let { onClickBettingListener.invoke(it.offer.url.orEmpty(), item.status) }
        }
    }

    fun bind(model: MatchModel) {
        item = model
        viewBinding.apply {
            imgHomeTeam.loadImage(model.home?.team?.logo?.url)
            imgAwayTeam.loadImage(model.away?.team?.logo?.url)
            subtitleText.text = model.home?.team?.name.orEmpty()
            titleText.text = model.away?.team?.name.orEmpty()
            infoText.text = model.tournamentSeason?.name.orEmpty()
            statusText.text = model.date.toDateText()
            scoreText.text = model.date.toTimeText()
            txtMonth.visibility = if (model.showMonth) View.VISIBLE else View.GONE
            txtMonth.text = if (model.showMonth) model.date.formatMonth() else ""
            val betting = bettingModel
            // The block shows only when the model asks for betting and has at least one. Both
            // branches set visibility, so a recycled row never keeps a block from an earlier
            // match.
            if (model.withBetting && betting != null) {
                ltBetting.root.visibility = View.VISIBLE
                BettingBinder.bindBetting(ltBetting, betting)
            } else {
                ltBetting.root.visibility = View.GONE
            }
            bottomDivider.visibility = if (model.showDivider) View.VISIBLE else View.GONE
        }
    }
}
