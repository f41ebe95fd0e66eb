/*
 * Renders TeamModel items with the career layout item_player_career: isForViewType claims
 * positions holding a TeamModel, onCreateViewHolder builds a PlayerCareerViewHolder, and
 * onBindViewHolder binds the cast model.
 */
package player.stats.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.domain.model.TeamModel
import viewholder.PlayerCareerViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TeamDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlayerCareerViewHolder(parent.inflate(R.layout.item_player_career))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is TeamModel
    }

    /**
     * Payloads are ignored; the casts rely on isForViewType having accepted this position and
     * throw ClassCastException otherwise.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as PlayerCareerViewHolder).bind(items[position] as TeamModel)
    }
}
