/*
 * Gives PreviousMatchModel items the full row item_player_matches: the AdapterDelegates manager
 * selects this delegate through isForViewType, creates a PlayerMatchesViewHolder, and binds the
 * cast model to it.
 */
package player.stats.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.domain.model.PreviousMatchModel
import viewholder.PlayerMatchesViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class PreviousMatchDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlayerMatchesViewHolder(parent.inflate(R.layout.item_player_matches))
    }

    /**
     * PreviousMatchCompactDelegate accepts the same type, so one adapter should register only one
     * of the two.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is PreviousMatchModel
    }

    /**
     * Payloads are ignored; a holder or item of another type makes a cast throw
     * ClassCastException.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as PlayerMatchesViewHolder).bind(items[position] as PreviousMatchModel)
    }
}
