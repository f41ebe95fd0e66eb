/*
 * Lets a delegating list adapter show cancelled tour matches: isForViewType claims each such
 * position, then the delegate inflates the cancelled-match layout into an UnknownMatchViewHolder
 * and binds the entity, with row clicks going to the shared listener.
 */
package app.matchlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.presenter.LayoutIds
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import tour.OtherTourMatchEntity
import status.MatchStatus

class CancelledMatchDelegate(
    private val onClickMatchListener: (String) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return UnknownMatchViewHolder(
            parent.inflate(LayoutIds.ITEM_OTHER_MATCH_CANCELLED),
            onClickMatchListener
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Only OtherTourMatchEntity items with status CANCELLED match; other items or statuses
        // fall through to the adapter's other delegates or its fallback.
        return items[position] is OtherTourMatchEntity && (items[position] as OtherTourMatchEntity).status == MatchStatus.CANCELLED
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as UnknownMatchViewHolder).bind(items[position] as OtherTourMatchEntity)
    }
}
