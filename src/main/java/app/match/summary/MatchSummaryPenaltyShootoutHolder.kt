/*
 * Builds the penalty shootout row at bind time by adding views in code. For each team it adds a
 * run of small markers, one per kick and coloured by result, plus a list of tappable kicker names
 * with a result icon. bind groups the kicks by team: home markers are referenced by flowBottom and
 * home names go into rowBottom, while away markers go to flowTop and away names into rowTop.
 * Because the holder is recycled, the ids of the markers from the previous bind are kept in
 * homeIds and awayIds. Those markers are removed before new ones are added, and the flows get the
 * fresh id lists afterwards.
 */
package app.match.summary

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.getColor
import etalon.sports.ru.match.R
import etalon.sports.ru.match.databinding.ItemMatchSummaryPenaltyShootoutBinding
import etalon.tribuna.com.db_module.entity.match.summary.MatchEventPlayer
import events.PenaltyShootoutItem
import penalty.PenaltyResult
import uikit.R as UiKitR

class MatchSummaryPenaltyShootoutHolder(
    view: View,
    private val onPlayerClickListener: (MatchEventPlayer?) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemMatchSummaryPenaltyShootoutBinding::bind)
    /**
     * Ids of the home markers currently attached to root. The list is refilled on each bind and
     * handed to flowBottom, just as awayIds is handed to flowTop.
     */
    private val homeIds = mutableListOf<Int>()
    private val awayIds = mutableListOf<Int>()

    fun bind(model: MatchSummaryLivePenaltyShootoutModel) = with(viewBinding) {
        // Keys are the raw team strings. Kicks whose team is neither "home" nor "away" are not
        // drawn, and a missing team gives an empty list, so that side shows only five empty
        // markers.
        val eventMap = model.penaltyShootoutList.groupBy { it.team }

        eventMap["home"].orEmpty().let { homeEvents ->
            root.removeViews(homeIds)
            homeIds.clear()
            for (event in homeEvents) {
                root.addPlayerView(
                    createEventView(root, event)
                        .addIdTo(homeIds)
                )
            }
            // Pads the row with empty markers up to five kicks
            val emptySize = 5 - homeEvents.size
            // With three home kicks, emptySize is 2 and two empty markers bring the run to five.
            // With more than five kicks, emptySize is negative and this block is skipped, so the
            // run is exactly as long as the kicks.
            if (homeEvents.size < 5) {
                for (i in 0..<emptySize) {
                    root.addPlayerView(
                        createEventView(root, PenaltyShootoutItem())
                            .addIdTo(homeIds)
                    )
                }
            }
            // Name views are rebuilt from scratch on each bind, and only real kicks get a name;
            // padding markers do not.
            rowBottom.removeAllViews()
            for (event in homeEvents) {
                rowBottom.addView(
                    createPlayerView(root, "home", event),
                    createRowParams(root, "home")
                )
            }
        }
        // The flow positions markers by id, so it has to receive the ids after every marker for
        // this bind is attached.
        flowBottom.setReferencedIds(homeIds.toIntArray())
        eventMap["away"].orEmpty().let { awayEvents ->
            root.removeViews(awayIds)
            awayIds.clear()
            for (event in awayEvents) {
                root.addPlayerView(
                    createEventView(root, event)
                        .addIdTo(awayIds)
                )
            }
            // Pads the row with empty markers up to five kicks
            val emptySize = 5 - awayEvents.size
            if (awayEvents.size < 5) {
                for (i in 0..<emptySize) {
                    root.addPlayerView(
                        createEventView(root, PenaltyShootoutItem())
                            .addIdTo(awayIds)
                    )
                }
            }
            rowTop.removeAllViews()
            for (event in awayEvents) {
                rowTop.addView(
                    createPlayerView(root, "away", event),
                    createRowParams(root, "away")
                )
            }
        }
        flowTop.setReferencedIds(awayIds.toIntArray())
    }

    /**
     * Adds a 12dp square marker (24 px at density 2.0) with an 8dp start margin and pins it to
     * root's start and top, so the flow that references its id can place it. The constraint set is
     * cloned after addView so that it includes the new view.
     */
    private fun ConstraintLayout.addPlayerView(view: View) {
        val constraintParams = ConstraintLayout.LayoutParams(
            (12 * context.resources.displayMetrics.density).toInt(),
            (12 * context.resources.displayMetrics.density).toInt()
        ).apply {
            marginStart = (8 * context.resources.displayMetrics.density).toInt()
        }
        addView(view, constraintParams)
        ConstraintSet().apply {
            clone(this@addPlayerView)
            connect(view.id, ConstraintSet.START, this@addPlayerView.id, ConstraintSet.START)
            connect(view.id, ConstraintSet.TOP, this@addPlayerView.id, ConstraintSet.TOP)
        }.applyTo(this)
    }

    private fun createRowParams(
        view: View,
        position: String,
    ): LinearLayout.LayoutParams =
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Home names align to the end and away names to the start, mirroring the two sides of
            // the row.
            gravity = when {
                isHome(position) -> Gravity.END
                else -> Gravity.START
            }
            topMargin = (12 * view.context.resources.displayMetrics.density).toInt()
        }

    private fun createPlayerView(
        view: View,
        position: String,
        event: PenaltyShootoutItem,
    ): TextView =
        TextView(view.context).apply {
            // Passes the kick's player, which may be null, to the callback supplied through the
            // delegate.
            setOnClickListener { onPlayerClickListener(event.player) }
            text = event.player?.name
            setTextColor(getColor(UiKitR.color.text_primary))
            gravity = Gravity.CENTER_VERTICAL
            compoundDrawablePadding = (8 * context.resources.displayMetrics.density).toInt()
            // The result icon sits to the right of home names and to the left of away names. Any
            // result other than SCORED or MISSED shows the missed icon.
            when {
                isHome(position) -> {
                    when (event.result) {
                        PenaltyResult.SCORED -> this.setRightIcon(R.drawable.ic_penalty_scored)
                        PenaltyResult.MISSED -> this.setRightIcon(R.drawable.ic_penalty_missed)
                        else -> {
                            this.setRightIcon(R.drawable.ic_penalty_missed)
                        }
                    }
                }

                else -> {
                    when (event.result) {
                        PenaltyResult.SCORED -> this.setLeftIcon(R.drawable.ic_penalty_scored)
                        PenaltyResult.MISSED -> this.setLeftIcon(R.drawable.ic_penalty_missed)
                        else -> {
                            this.setLeftIcon(R.drawable.ic_penalty_missed)
                        }
                    }
                }
            }
        }

    private fun createEventView(
        view: View,
        event: PenaltyShootoutItem,
    ): View =
        View(view.context).apply {
            // A generated id is needed because ConstraintSet.connect, the flow references and
            // removeViews all look the marker up by id.
            id = View.generateViewId()
            setBackgroundResource(
                when (event.result) {
                    PenaltyResult.SCORED -> R.drawable.bg_penalty_scored
                    PenaltyResult.MISSED -> R.drawable.bg_penalty_missed
                    else -> R.drawable.bg_penalty_empty
                }
            )
        }

    private fun TextView.setLeftIcon(
        @DrawableRes iconRes: Int,
    ) {
        // A zero resource means no drawable on that side, so this sets only the left drawable and
        // clears the other three.
        this.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
    }

    private fun TextView.setRightIcon(
        @DrawableRes iconRes: Int,
    ) {
        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0)
    }

    /**
     * Records the view's id and returns the same view, so the call can sit inline inside the
     * addPlayerView argument.
     */
    private fun View.addIdTo(list: MutableList<Int>): View {
        list.add(id)
        return this
    }

    private fun isHome(type: String): Boolean = type == "home"

    private fun ConstraintLayout.removeViews(ids: MutableList<Int>) {
        ids.forEach {
            this.removeView(this.getViewById(it))
        }
    }
}
