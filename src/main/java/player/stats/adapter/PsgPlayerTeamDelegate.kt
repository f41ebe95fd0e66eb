/*
 * Gives a separate layout, item_player_psg_team, to the PlayerTeamModel items whose club slug
 * matches, and builds a PsgPlayerTeamViewHolder that holds the click callback. Other
 * PlayerTeamModel items fall through to whichever delegate claims them next, such as
 * PlayerTeamDelegate.
 */
package player.stats.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.domain.model.PlayerTeamModel
import viewholder.PsgPlayerTeamViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class PsgPlayerTeamDelegate(
    private val clickListener: (PlayerTeamModel) -> Unit
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PsgPlayerTeamViewHolder(parent.inflate(R.layout.item_player_psg_team), clickListener)
    }

    /**
     * A team with no club gets null from club?.slug, which is not equal to the string, so it
     * returns false; any item that is not a PlayerTeamModel also returns false.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        if (item is PlayerTeamModel) {
            // Only teams whose club slug is "paris_saint_germain"
            if (item.team.club?.slug == "paris_saint_germain") {
                return true
            }
        }
        return false
    }

    /**
     * The item cast holds because isForViewType already proved that the item is a PlayerTeamModel.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as PsgPlayerTeamViewHolder).bind(items[position] as PlayerTeamModel)
    }
}
