package player.stats.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.domain.model.TeamModel
import viewholder.PlayerCareerViewHolder
import q9.d_2

/**
 * Renders TeamModel items through PlayerCareerViewHolder and item_player_career.
 */
class TeamDelegate : d_2<List<Any>>() {
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlayerCareerViewHolder(parent.inflate(R.layout.item_player_career))
    }

    /**
     * There is no bounds check, so a position outside items throws IndexOutOfBoundsException.
     */
    override fun a(items: List<Any>, position: Int): Boolean {
        return items[position] is TeamModel
    }

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as PlayerCareerViewHolder).bind(items[position] as TeamModel)
    }
}
