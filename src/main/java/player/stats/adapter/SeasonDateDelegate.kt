package player.stats.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.domain.model.SeasonDateModel
import viewholder.PlayerSeasonDateViewHolder
import q9.d_2

/**
 * Row delegate for SeasonDateModel items, drawn from item_player_season_date.
 */
class SeasonDateDelegate : d_2<List<Any>>() {
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlayerSeasonDateViewHolder(parent.inflate(R.layout.item_player_season_date))
    }

    override fun a(items: List<Any>, position: Int): Boolean {
        return items[position] is SeasonDateModel
    }

    /**
     * Both casts rely on a returning true for this position. A holder built by another delegate
     * throws ClassCastException.
     */
    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as PlayerSeasonDateViewHolder).bind(items[position] as SeasonDateModel)
    }
}
