/*
 * Shows one upcoming match in a list row: bind stores the match in item, then fills logos, team
 * names, season, date, time, an optional month header, an optional betting block and the divider.
 * The row and betting-block click handlers are wired once in init and read item and its first
 * betting at click time, so they act on the most recently bound match. The divider's top margin
 * depends on the betting block's visibility, so that step has to follow the betting step.
 */
package app.matches

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.betting.ui.BettingBinder
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.toDateText
import etalon.sports.ru.extension.toMonthText
import etalon.sports.ru.extension.toTimeText
import etalon.sports.ru.match.databinding.ItemMatchListFutureBinding
import etalon.sports.ru.match.model.MatchModel

import status.MatchStatus

class FutureMatchViewHolder(view: View, clickListener: (MatchModel) -> Unit, onClickBettingListener: (String, MatchStatus) -> Unit) :
    RecyclerView.ViewHolder(view) {
    private val viewBinding: ItemMatchListFutureBinding by LazyViewBindingProperty {
        ItemMatchListFutureBinding.bind(it.itemView)
    }

    /**
     * Set by bind; the adapter's attach hook and both click handlers read it, and reading it
     * before the first bind throws.
     */
    lateinit var item: MatchModel

    // Betting model taken from the match's betting list
    private val bettingModel
        get() = item.bettings.firstOrNull()

    /**
     * 16 dp and 24 dp converted to pixels with screen density and truncated; at density 2.75 these
     * are 44 px and 66 px.
     */
    private val bettingMarginPx = (view.context.resources.displayMetrics.density * 16).toInt()
    private val defaultMarginPx = (view.context.resources.displayMetrics.density * 24).toInt()

    fun bind(model: MatchModel) {
        item = model

        viewBinding.imgHomeTeam.loadImage(model.home?.team?.logo?.url)
        viewBinding.imgAwayTeam.loadImage(model.away?.team?.logo?.url)

        viewBinding.subtitleText.text = model.home?.team?.name.orEmpty()
        viewBinding.titleText.text = model.away?.team?.name.orEmpty()

        viewBinding.infoText.text = model.tournamentSeason?.name.orEmpty()

        viewBinding.statusText.text = model.date.toDateText()
        viewBinding.scoreText.text = model.date.toTimeText()

        // The month text is cleared as well as hidden, so a recycled row does not keep the
        // previous match's month.
        if (model.showMonth) {
            viewBinding.txtMonth.visibility = View.VISIBLE
            viewBinding.txtMonth.text = model.date.toMonthText()
        } else {
            viewBinding.txtMonth.visibility = View.GONE
            viewBinding.txtMonth.text = ""
        }
        // The block shows only when the match is flagged and its list has a first entry; the !! is
        // needed because a getter property cannot be smart cast, and the getter re-reads the item
        // that was just set.
        if (model.hasBetting && bettingModel != null) {
            viewBinding.ltBetting.root.visibility = View.VISIBLE
            BettingBinder.bindBetting(viewBinding.ltBetting, bettingModel!!)
        } else {
            viewBinding.ltBetting.root.visibility = View.GONE
        }
        viewBinding.bottomDivider.visibility = if (model.showDivider) View.VISIBLE else View.GONE

        // The divider's top margin depends on whether the betting block is shown
        viewBinding.bottomDivider.apply {
            // The margin changes only for ConstraintLayout params; assigning layoutParams back
            // makes the view lay out again with the new top margin.
            layoutParams = (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                if (viewBinding.ltBetting.root.visibility == View.VISIBLE) {
                    setMargins(0, bettingMarginPx, 0, 0)
                } else {
                    setMargins(0, defaultMarginPx, 0, 0)
                }
            }
        }
    }

    init {
        viewBinding.root.setOnClickListener {
            onItemClick(
                clickListener,
                this@FutureMatchViewHolder,
                it
            )
        }
        viewBinding.ltBetting.root.setOnClickListener {
            onBettingClick(
                this@FutureMatchViewHolder,
                onClickBettingListener,
                it
            )
        }
    }

    private fun onItemClick(
        clickListener: (MatchModel) -> Unit,
        viewHolder: FutureMatchViewHolder,
        view: View
    ) {
        clickListener(viewHolder.item)
    }

    private fun onBettingClick(
        viewHolder: FutureMatchViewHolder,
        onClickBettingListener: (String, MatchStatus) -> Unit,
        view: View
    ) {
        // Without a betting entry the click does nothing; otherwise the offer URL, or an empty
        // string when it is null, is sent with the match status.
        viewHolder.bettingModel?.let {
            onClickBettingListener(it.offer.url.orEmpty(), viewHolder.item.status)
        }
    }
}
