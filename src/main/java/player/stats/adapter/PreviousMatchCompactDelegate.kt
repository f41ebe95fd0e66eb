/*
 * Gives PreviousMatchModel items the compact row item_player_summary_previous through the
 * AdapterDelegates contract: isForViewType decides ownership, onCreateViewHolder builds a
 * PlayerSummaryPreviousViewHolder, and onBindViewHolder binds the cast model. No click callback is
 * wired in.
 */
package player.stats.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.domain.model.PreviousMatchModel
import viewholder.PlayerSummaryPreviousViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class PreviousMatchCompactDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlayerSummaryPreviousViewHolder(parent.inflate(R.layout.item_player_summary_previous))
    }

    /**
     * PreviousMatchDelegate makes the same check with a different layout, so the registered
     * delegates decide which row an item gets.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is PreviousMatchModel
    }

    /**
     * The casts hold only when isForViewType accepted this position and onCreateViewHolder built the holder.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as PlayerSummaryPreviousViewHolder).bind(items[position] as PreviousMatchModel)
    }
}
