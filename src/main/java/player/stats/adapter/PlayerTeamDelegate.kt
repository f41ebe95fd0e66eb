/*
 * Shows PlayerTeamModel items as item_player_team rows: isForViewType claims them,
 * onCreateViewHolder builds a PlayerTeamViewHolder holding the click callback, and
 * onBindViewHolder binds the model. The callback comes in through the constructor and is shared by
 * every holder created.
 */
package player.stats.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.domain.model.PlayerTeamModel
import viewholder.PlayerTeamViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class PlayerTeamDelegate(
    private val clickListener: (PlayerTeamModel) -> Unit
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlayerTeamViewHolder(parent.inflate(R.layout.item_player_team), clickListener)
    }

    /**
     * Claims every PlayerTeamModel, including those with club slug paris_saint_germain that
     * PsgPlayerTeamDelegate also claims.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is PlayerTeamModel
    }

    /**
     * Payloads are ignored. The item cast relies on isForViewType accepting this position.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as PlayerTeamViewHolder).bind(items[position] as PlayerTeamModel)
    }
}
