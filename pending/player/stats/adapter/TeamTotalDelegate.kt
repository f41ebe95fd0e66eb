/*
 * Renders TeamTotalModel items: c builds a TeamTotalViewHolder from item_player_team_total, a
 * matches by item type at the position, and b casts and binds.
 */
package player.stats.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.domain.model.TeamTotalModel
import viewholder.TeamTotalViewHolder
import q9.d_2

class TeamTotalDelegate : d_2<List<Any>>() {
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return TeamTotalViewHolder(parent.inflate(R.layout.item_player_team_total))
    }

    override fun a(items: List<Any>, position: Int): Boolean {
        return items[position] is TeamTotalModel
    }

    /**
     * Payloads are ignored; both casts throw ClassCastException when the holder or the item is of
     * another type.
     */
    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as TeamTotalViewHolder).bind(items[position] as TeamTotalModel)
    }
}
