/*
 * Adapter delegate that shows each EventSubstitutionEntity in the item list as a substitution row.
 * It passes the player click callback into every SubstitutionViewHolder it creates, so taps on
 * either name reach onPlayerClickListener.
 */
package app.match.summary

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import etalon.sports.ru.extension.inflate

import app.match.presenter.LayoutIds
import entities.MatchEventPlayer
import event.EventSubstitutionEntity
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SubstitutionAdapter(private val onPlayerClickListener: (MatchEventPlayer) -> Unit):
    AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SubstitutionViewHolder(
            parent.inflate(LayoutIds.item_match_summary_live_substitution_event),
            onPlayerClickListener
        )
    }

    /**
     * Matches on the item type alone, so every substitution event uses this layout whatever its
     * other fields hold.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is EventSubstitutionEntity
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        (holder as SubstitutionViewHolder).bind(items[position] as EventSubstitutionEntity)
    }

}
