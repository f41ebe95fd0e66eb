/*
 * Renders SeasonTotalModel items with the career-total layout item_player_career_total:
 * isForViewType matches the model type, onCreateViewHolder builds a PlayerCareerTotalViewHolder,
 * and onBindViewHolder binds the cast model to it.
 */
package player.stats.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.domain.model.SeasonTotalModel
import viewholder.PlayerCareerTotalViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SeasonTotalDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlayerCareerTotalViewHolder(parent.inflate(R.layout.item_player_career_total))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is SeasonTotalModel
    }

    /**
     * Payloads are ignored, so every bind hands over only the model; a mismatched holder or item
     * throws ClassCastException.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as PlayerCareerTotalViewHolder).bind(items[position] as SeasonTotalModel)
    }
}
