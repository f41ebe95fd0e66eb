/*
 * Renders SeasonTournamentModel items as item_player_season_tournament rows: the AdapterDelegates
 * manager routes positions here through isForViewType, onCreateViewHolder builds a
 * PlayerSeasonTournamentViewHolder, and onBindViewHolder binds the model.
 */
package player.stats.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.domain.model.SeasonTournamentModel
import viewholder.PlayerSeasonTournamentViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SeasonTournamentDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlayerSeasonTournamentViewHolder(parent.inflate(R.layout.item_player_season_tournament))
    }

    /**
     * Uses a runtime type check, so subclasses of SeasonTournamentModel also match.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is SeasonTournamentModel
    }

    /**
     * Payloads are ignored; both casts throw ClassCastException if the holder or the item is of
     * another type.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as PlayerSeasonTournamentViewHolder).bind(items[position] as SeasonTournamentModel)
    }
}
