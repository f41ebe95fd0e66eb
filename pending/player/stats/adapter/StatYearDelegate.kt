/*
 * Pairs StatYearModel items with StatYearViewHolder: c inflates item_player_stat_year with no
 * click handling, a tests the type of the item at the given position, and b casts both holder and
 * item before binding.
 */
package player.stats.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.domain.model.StatYearModel
import viewholder.StatYearViewHolder
import q9.d_2

class StatYearDelegate : d_2<List<Any>>() {
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return StatYearViewHolder(parent.inflate(R.layout.item_player_stat_year))
    }

    override fun a(items: List<Any>, position: Int): Boolean {
        return items[position] is StatYearModel
    }

    /**
     * If b gets a holder or an item of another type, a cast throws ClassCastException.
     */
    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as StatYearViewHolder).bind(items[position] as StatYearModel)
    }
}
