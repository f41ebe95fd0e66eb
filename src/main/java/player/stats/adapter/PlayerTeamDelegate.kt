package player.stats.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.domain.model.PlayerTeamModel
import viewholder.PlayerTeamViewHolder
import q9.d_2

/**
 * Accepts every PlayerTeamModel, including the items PsgPlayerTeamDelegate matches by club slug.
 */
class PlayerTeamDelegate(
    private val clickListener: (PlayerTeamModel) -> Unit
) : d_2<List<Any>>() {
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        // Every holder created here receives the same clickListener passed to the constructor.
        return PlayerTeamViewHolder(parent.inflate(R.layout.item_player_team), clickListener)
    }

    override fun a(items: List<Any>, position: Int): Boolean {
        return items[position] is PlayerTeamModel
    }

    /**
     * Payloads are ignored. The item cast relies on a accepting this position.
     */
    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as PlayerTeamViewHolder).bind(items[position] as PlayerTeamModel)
    }
}
