/*
 * Gives MatchStatModel items the compact row item_player_summary_previous_stat through the
 * AdapterDelegates contract: the delegates manager asks isForViewType which delegate owns a
 * position, then calls onCreateViewHolder and onBindViewHolder on that delegate. The holder has no
 * click callback.
 */
package player.stats.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.domain.model.MatchStatModel
import viewholder.PlayerSummaryPreviousStatViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class MatchStatCompactDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlayerSummaryPreviousStatViewHolder(parent.inflate(R.layout.item_player_summary_previous_stat))
    }

    /**
     * MatchStatDelegate makes the same check, so the layout a MatchStatModel gets depends on which
     * delegates its adapter registers.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is MatchStatModel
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
        (holder as PlayerSummaryPreviousStatViewHolder).bind(items[position] as MatchStatModel)
    }
}
