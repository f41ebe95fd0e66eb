/*
 * Splits red card events into two newline-separated columns, one per side. It also sets the row's
 * top margin from the padding flag.
 */
package app.match.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ConstraintTextBinding
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import etalon.sports.ru.extension.setTopMargin

class MatchSummaryRedCardHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val viewBinding : ConstraintTextBinding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        ConstraintTextBinding.bind(
            viewHolder.itemView
        )
    }

    fun bind(matchSummaryRedCardEventModel: MatchSummaryRedCardEventModel) {
        viewBinding.run {
            val teamOneRedCards = StringBuilder()
            val teamTwoRedCards = StringBuilder()
            // A side equal to "home" in any case goes to the first builder, and every other value
            // goes to the second. An empty list leaves both texts empty.
            matchSummaryRedCardEventModel.redCardEventList.forEach { redCard ->
                if (redCard.side.equals("home", true)) {
                    teamOneRedCards.run {
                        // A newline precedes every entry but the first, so cards at 12 and 80 give
                        // "12' A" and "80' B" on two lines. A missing player leaves just "12' ".
                        if (length > 0) {
                            append('\n')
                        }
                        append("${redCard.minute}' ")
                        append(redCard.player?.name.orEmpty())
                    }
                } else {
                    teamTwoRedCards.run {
                        if (length > 0) {
                            append('\n')
                        }
                        append("${redCard.minute}' ")
                        append(redCard.player?.name.orEmpty())
                    }
                }
            }

            // Home cards fill secondText, and all others fill firstText.
            secondText.text = teamOneRedCards
            firstText.text = teamTwoRedCards

            if (matchSummaryRedCardEventModel.withPadding) {
                // 20 is scaled by screen density into pixels, so density 2.0 gives 40. The else
                // branch resets the margin to 0, so a recycled row keeps no gap.
                root.setTopMargin(
                        (20 * root.context.resources.displayMetrics.density).toInt()
                )
            } else {
                root.setTopMargin(0)
            }
        }
    }

    companion object {
    }
}
