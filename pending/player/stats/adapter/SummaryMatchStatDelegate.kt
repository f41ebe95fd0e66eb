/*
 * Turns SummaryMatchStatModel items into rows: c inflates item_player_summary_match_stat into a
 * SummaryMatchStatViewHolder, a picks the positions that hold that model, and b casts and binds
 * it.
 */
package player.stats.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.domain.model.SummaryMatchStatModel
import viewholder.SummaryMatchStatViewHolder
import q9.d_2

class SummaryMatchStatDelegate : d_2<List<Any>>() {
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return SummaryMatchStatViewHolder(parent.inflate(R.layout.item_player_summary_match_stat))
    }

    override fun a(items: List<Any>, position: Int): Boolean {
        return items[position] is SummaryMatchStatModel
    }

    /**
     * Depends on a having matched this position; an item or holder of another type makes a cast
     * throw ClassCastException.
     */
    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as SummaryMatchStatViewHolder).bind(items[position] as SummaryMatchStatModel)
    }
}
