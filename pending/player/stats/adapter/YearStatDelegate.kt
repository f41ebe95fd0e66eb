/*
 * Renders YearStatModel items: c builds a YearStatViewHolder from item_player_year_stat, a matches
 * by item type, and b casts holder and item and binds them.
 */
package player.stats.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.domain.model.YearStatModel
import viewholder.YearStatViewHolder
import q9.d_2

class YearStatDelegate : d_2<List<Any>>() {
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return YearStatViewHolder(parent.inflate(R.layout.item_player_year_stat))
    }

    override fun a(items: List<Any>, position: Int): Boolean {
        return items[position] is YearStatModel
    }

    /**
     * Payloads are ignored; a holder or item of another type makes a cast throw
     * ClassCastException.
     */
    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as YearStatViewHolder).bind(items[position] as YearStatModel)
    }
}
