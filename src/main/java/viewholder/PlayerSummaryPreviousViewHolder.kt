/*
 * Binds the previous match in a player's summary: an optional line with the opponent, a colored
 * result label and the score. The label is chosen from the player's side and the model's
 * isHomeLoss flag. Three private TextView extensions apply the color and text for draw, win or
 * loss.
 */
package viewholder

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemPlayerSummaryPreviousBinding
import design.R as DesignR
import etalon.sports.ru.extension.boldPrefix
import side.MatchSide
import player.R
import uimodel.PlayerMatchUiModel

internal class PlayerSummaryPreviousViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding { viewHolder ->
        ItemPlayerSummaryPreviousBinding.bind(viewHolder.itemView)
    }

    fun bind(model: PlayerMatchUiModel) = with(viewBinding) {
        // A null opponentName skips this block, so txtOpponent is cleared first.
        txtOpponent.text = null
        // The player_last_vs string is appended and then given to boldPrefix as the prefix, and
        // the opponent name follows it.
        model.opponentName?.let { team ->
            txtOpponent.text = SpannableStringBuilder()
                .append(root.context.getString(R.string.player_last_vs))
                .boldPrefix(root.context.getString(R.string.player_last_vs))
                .append(team)
        }

        // With isHomeLoss true, HOME shows loss and AWAY shows win. With it false, HOME shows win
        // and AWAY shows loss, and any other side falls to draw. Each branch sets both color and
        // text, so a recycled row keeps nothing from its last bind.
        when (model.side) {
            MatchSide.HOME -> if (model.isHomeLoss) {
                txtPrevResult.styleLossResult()
            } else {
                txtPrevResult.styleWinResult()
            }
            MatchSide.AWAY -> if (model.isHomeLoss) {
                txtPrevResult.styleWinResult()
            } else {
                txtPrevResult.styleLossResult()
            }
            else -> txtPrevResult.styleDrawResult()
        }

        // Scores go into player_match_score in home-then-away order regardless of the player's
        // side.
        txtScore.text = root.context.getString(
            R.string.player_match_score,
            model.homeScore,
            model.awayScore
        )
    }

    private fun TextView.styleDrawResult() {
        setTextColor(ContextCompat.getColor(context, DesignR.color.result_draw))
        text = context.getString(R.string.player_result_draw)
    }

    private fun TextView.styleWinResult() {
        setTextColor(ContextCompat.getColor(context, DesignR.color.result_win))
        text = context.getString(R.string.player_result_win)
    }

    private fun TextView.styleLossResult() {
        setTextColor(ContextCompat.getColor(context, DesignR.color.result_loss))
        text = context.getString(R.string.player_result_loss)
    }
}
