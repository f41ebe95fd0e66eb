/*
 * Renders YearGoalsAssistsStatModel items: c inflates item_player_year_stat into a
 * YearGoalsAssistsStatViewHolder, a accepts positions holding that model, and b casts and binds
 * it.
 */
package player.stats.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.domain.model.YearGoalsAssistsStatModel
import viewholder.YearGoalsAssistsStatViewHolder
import q9.d_2

class YearGoalsAssistsStatDelegate : d_2<List<Any>>() {
    /**
     * YearStatDelegate inflates this same layout; the two differ only in the holder class and the
     * model type.
     */
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return YearGoalsAssistsStatViewHolder(parent.inflate(R.layout.item_player_year_stat))
    }

    override fun a(items: List<Any>, position: Int): Boolean {
        return items[position] is YearGoalsAssistsStatModel
    }

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as YearGoalsAssistsStatViewHolder).bind(items[position] as YearGoalsAssistsStatModel)
    }
}
