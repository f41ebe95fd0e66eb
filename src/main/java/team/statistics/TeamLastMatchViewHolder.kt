/*
 * Renders a row of recent-match badges for one TeamLastMatchesModel, with one inflated child view
 * per match. The adapter delegate creates this holder and calls bind, which clears the container
 * and rebuilds every child, so no per-match state survives between binds. Each child shows a
 * greyscale opponent logo and a result label whose text and colour come from the three private
 * bind helpers.
 */
package team.statistics

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.core.R as CoreR
import app.enums.MatchSide
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.team.databinding.ItemTeamLastMatchBinding
import etalon.sports.ru.team.databinding.ItemTeamLastMatchListBinding

class TeamLastMatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemTeamLastMatchListBinding by viewBinding(ItemTeamLastMatchListBinding::bind)

    private val inflater: LayoutInflater by lazy {
        LayoutInflater.from(itemView.context)
    }
    /**
     * Edge padding in pixels for 12 dp, truncated; at density 2.75 this is 33 px.
     */
    private val padding: Int = run {
        val density = view.context.resources.displayMetrics.density
        (12 * density).toInt()
    }

    private fun bindDrawResult(
        view: TextView,
    ) = with(view) {
        setTextColor(ContextCompat.getColor(view.context, CoreR.color.tertiaryLabel))
        text = context.getString(R.string.lbl_match_draw_result)
    }

    private fun bindAwayResult(
        view: TextView,
    ) = with(view) {
        setTextColor(ContextCompat.getColor(view.context, CoreR.color.green))
        text = context.getString(R.string.lbl_match_away_result)
    }

    private fun bindHomeResult(
        view: TextView,
    ) = with(view) {
        setTextColor(ContextCompat.getColor(view.context, CoreR.color.red))
        text = context.getString(R.string.lbl_match_home_result)
    }

    fun bind(model: TeamLastMatchesModel) {
        // Holders are recycled, so children from the previous model must be dropped before new
        // ones are added.
        viewBinding.matchesContainer.removeAllViews()
        model.matches.forEachIndexed { index, data ->
            if (data.roster?.side != null) {
                ItemTeamLastMatchBinding.inflate(inflater).apply {
                    val isPsg = data.roster?.first?.id == "paris_saint_germain"
                    // the logo and result colours are shown from the opponent's side
                    val logo = if (isPsg) data.roster?.second else data.roster?.first
                    imgResultTeam.loadImage(
                        logo?.event?.homeLogo?.value
                    )

                    // HOME gives the home result when the fixed id is first and the away result
                    // otherwise, AWAY the reverse; any other side leaves the label as inflated.
                    when (data.roster?.side) {
                        MatchSide.HOME -> if (isPsg) {
                            bindHomeResult(txtResult)
                        } else {
                            bindAwayResult(txtResult)
                        }

                        MatchSide.AWAY -> if (isPsg) {
                            bindAwayResult(txtResult)
                        } else {
                            bindHomeResult(txtResult)
                        }

                        MatchSide.DRAW -> bindDrawResult(txtResult)
                        else -> {
                        }
                    }

                    if (index == 0) root.setPadding(0, 0, padding, 0)
                    // With a single match both conditions hold, and this second call replaces the
                    // first, leaving left padding only.
                    if (index == model.matches.lastIndex) root.setPadding(padding, 0, 0, 0)
                    // Saturation 0 strips all colour from the logo.
                    imgResultTeam.colorFilter =
                        ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })


                    viewBinding.matchesContainer.addView(root)
                }
            }
        }
    }

    companion object
}
