/*
 * Lets a delegating list adapter show finished matches: isForViewType claims entities with RESULT
 * status, and the delegate inflates the result layout into a ResultMatchViewHolder and binds each
 * claimed entity, passing row clicks to the listener.
 */
package app.matchlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.presenter.LayoutIds
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import tour.OtherTourMatchEntity
import status.MatchStatus

class ResultMatchDelegate(
    private val onClickMatchListener: (String) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ResultMatchViewHolder(
            parent.inflate(LayoutIds.ITEM_OTHER_MATCH_RESULT),
            onClickMatchListener
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // The type check comes first, so the cast after && only runs on an OtherTourMatchEntity.
        return items[position] is OtherTourMatchEntity && (items[position] as OtherTourMatchEntity).status == MatchStatus.RESULT
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as ResultMatchViewHolder).bind(items[position] as OtherTourMatchEntity)
    }
}
