/*
 * Renders SeasonDateModel items as item_player_season_date rows: under the AdapterDelegates
 * contract, isForViewType claims positions by model type, onCreateViewHolder inflates a
 * PlayerSeasonDateViewHolder with no callback, and onBindViewHolder passes the model to bind.
 */
package player.stats.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.domain.model.SeasonDateModel
import viewholder.PlayerSeasonDateViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SeasonDateDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlayerSeasonDateViewHolder(parent.inflate(R.layout.item_player_season_date))
    }

    /**
     * A position outside items throws IndexOutOfBoundsException here rather than returning false.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is SeasonDateModel
    }

    /**
     * Both casts rely on isForViewType returning true for this position. A holder built by another delegate
     * throws ClassCastException.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as PlayerSeasonDateViewHolder).bind(items[position] as SeasonDateModel)
    }
}
