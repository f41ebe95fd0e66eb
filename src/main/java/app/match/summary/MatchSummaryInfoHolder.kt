/*
 * Fills a match info block with tournament, venue and an optional referee. Each line comes from a
 * formatted string resource, and its value is passed to the highlight styling.
 */
package app.match.summary

import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TextRowBinding
import app.match.presenter.StringRes
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import etalon.sports.ru.extension.applyBold
import etalon.sports.ru.extension.applyColor
import etalon.sports.ru.extension.colorOf
import theme.ColorRes

class MatchSummaryInfoHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val viewBinding : TextRowBinding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        TextRowBinding.bind(
            viewHolder.itemView
        )
    }

    fun bind(matchSummaryInfoModel: MatchSummaryInfoModel) {
        // One builder serves every line and is cleared after each assignment, so each line starts
        // from an empty buffer.
        val builder = SpannableStringBuilder()

        viewBinding.run {
            builder.append(root.context.getString(
                StringRes.infoTournament,
                matchSummaryInfoModel.tournamentName
            ))
            // The tournament name is passed to both applyBold and applyColor, while venue and
            // referee only get the highlight colour.
            builder.applyBold(matchSummaryInfoModel.tournamentName)

            builder.applyColor(
                    matchSummaryInfoModel.tournamentName,
                    root.colorOf(ColorRes.highlight)
            )
            secondText.text = builder
            builder.clear()

            builder.append(root.context.getString(StringRes.infoVenue, matchSummaryInfoModel.venue))
            builder.applyColor(matchSummaryInfoModel.venue, root.colorOf(ColorRes.highlight))
            thirdText.text = builder
            builder.clear()

            // With no referee the row is hidden and the builder is not used. With one, the row is
            // shown and filled, so a recycled row never keeps a stale visibility.
            txtReferee.visibility = if (matchSummaryInfoModel.referee == null) View.GONE else View.VISIBLE
            matchSummaryInfoModel.referee?.let {
                txtReferee.run {
                    builder.append(root.context.getString(StringRes.infoReferee, it))
                    builder.applyColor(it, root.colorOf(ColorRes.highlight))
                    text = builder
                    builder.clear()
                }

            }
        }
    }
}
