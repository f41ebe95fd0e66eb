package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemPlayerTeamBinding
import etalon.sports.ru.player.domain.model.PlayerTeamModel

/** One of the player's current teams: its name, his number and his matches, goals and assists there; a click opens the team. */
internal open class PlayerTeamViewHolder(
    view: View,
    private val clickListener: (PlayerTeamModel) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding { viewHolder -> ItemPlayerTeamBinding.bind(viewHolder.itemView) }

    fun bind(model: PlayerTeamModel) = with(viewBinding) {
        txtTeamName.text = model.team.name
        txtJersey.text = model.jersey?.toString().orEmpty()
        txtMatches.text = model.matches.toString()
        txtGoals.text = model.goals.toString()
        txtAssists.text = model.assists.toString()
        root.setOnClickListener { clickListener(model) }
    }
}

/** The same row for the club's own team (item_player_psg_team, highlighted). */
internal class PsgPlayerTeamViewHolder(view: View, clickListener: (PlayerTeamModel) -> Unit) : PlayerTeamViewHolder(view, clickListener)
