/*
 * Adapter delegate for MatchModel items with status UNKNOWN. It inflates the unknown-match row and
 * binds the model into UnknownMatchViewHolder, with no click handling.
 */
package app.matches

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.R
import etalon.sports.ru.match.model.MatchModel
import status.MatchStatus

class UnknownMatchDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return UnknownMatchViewHolder(parent.inflate(R.layout.item_match_list_unknown, false))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        return item is MatchModel && item.status == MatchStatus.UNKNOWN
    }

    /**
     * The casts hold because this runs only for positions that isForViewType accepted; payloads
     * are ignored, so the whole row is redrawn.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (viewHolder as UnknownMatchViewHolder).bind(items[position] as MatchModel)
    }
}
