/*
 * Binds one tournament row of a player's season list. The tournament name goes in as text, and the
 * matches, goals and assists counts are converted to strings, so a zero count shows as 0.
 */
package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemPlayerSeasonTournamentBinding
import uimodel.PlayerSeasonTournamentUiModel

internal class PlayerSeasonTournamentViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding { viewHolder ->
        ItemPlayerSeasonTournamentBinding.bind(viewHolder.itemView)
    }

    fun bind(model: PlayerSeasonTournamentUiModel) = with(viewBinding) {
        txtTournament.text = model.tournamentName
        txtMatches.text = model.matches.toString()
        txtGoals.text = model.goals.toString()
        txtAssists.text = model.assists.toString()
    }
}
