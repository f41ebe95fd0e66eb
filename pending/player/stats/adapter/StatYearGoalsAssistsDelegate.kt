/*
 * Shows StatYearGoalsAssistsModel items through StatYearGoalsAssistsViewHolder, which c builds
 * from item_player_stat_year_goals_assists, with a and b keyed to that one model type.
 */
package player.stats.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.domain.model.StatYearGoalsAssistsModel
import viewholder.StatYearGoalsAssistsViewHolder
import q9.d_2

class StatYearGoalsAssistsDelegate : d_2<List<Any>>() {
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return StatYearGoalsAssistsViewHolder(parent.inflate(R.layout.item_player_stat_year_goals_assists))
    }

    /**
     * True only for a StatYearGoalsAssistsModel; a position outside items throws rather than
     * returning false.
     */
    override fun a(items: List<Any>, position: Int): Boolean {
        return items[position] is StatYearGoalsAssistsModel
    }

    /**
     * Payloads are not read, so bind gets only the model, whatever payloads arrive.
     */
    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as StatYearGoalsAssistsViewHolder).bind(items[position] as StatYearGoalsAssistsModel)
    }
}
