/*
 * Gives MatchStatModel items the full row item_player_matches_stat: the AdapterDelegates manager
 * picks this delegate through isForViewType, creates a PlayerMatchesStatViewHolder, and binds the
 * cast model to it.
 */
package player.stats.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.domain.model.MatchStatModel
import viewholder.PlayerMatchesStatViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class MatchStatDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlayerMatchesStatViewHolder(parent.inflate(R.layout.item_player_matches_stat))
    }

    /**
     * MatchStatCompactDelegate accepts the same type, so the two should not both claim items in
     * one adapter.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is MatchStatModel
    }

    /**
     * Payloads are ignored; both casts throw ClassCastException when the holder or the item is of
     * another type.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as PlayerMatchesStatViewHolder).bind(items[position] as MatchStatModel)
    }
}
