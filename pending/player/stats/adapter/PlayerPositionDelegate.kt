/*
 * Renders PlayerPositionModel rows: c inflates item_player_position into a
 * PlayerPositionViewHolder that also gets the click callback, a accepts a position only when its
 * item is a PlayerPositionModel, and b casts the holder and the item and calls bind, never reading
 * payloads.
 */
package player.stats.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.domain.model.PlayerPositionModel
import etalon.sports.ru.player.domain.model.PlayerTeamModel
import viewholder.PlayerPositionViewHolder
import q9.d_2

/**
 * The callback is typed on PlayerTeamModel and is passed unchanged to each holder that c creates.
 */
class PlayerPositionDelegate(
    private val clickListener: (PlayerTeamModel) -> Unit
) : d_2<List<Any>>() {
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlayerPositionViewHolder(parent.inflate(R.layout.item_player_position), clickListener)
    }

    override fun a(items: List<Any>, position: Int): Boolean {
        return items[position] is PlayerPositionModel
    }

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as PlayerPositionViewHolder).bind(items[position] as PlayerPositionModel)
    }
}
