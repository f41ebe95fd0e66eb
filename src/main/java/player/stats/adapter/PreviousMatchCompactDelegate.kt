package player.stats.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.domain.model.PreviousMatchModel
import viewholder.PlayerSummaryPreviousViewHolder
import q9.d_2

/**
 * Summary variant for PreviousMatchModel. Its type test is identical to PreviousMatchDelegate's,
 * so one item satisfies both.
 */
class PreviousMatchCompactDelegate : d_2<List<Any>>() {
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlayerSummaryPreviousViewHolder(parent.inflate(R.layout.item_player_summary_previous))
    }

    override fun a(items: List<Any>, position: Int): Boolean {
        return items[position] is PreviousMatchModel
    }

    /**
     * The casts hold only when a accepted this position and c built the holder.
     */
    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as PlayerSummaryPreviousViewHolder).bind(items[position] as PreviousMatchModel)
    }
}
