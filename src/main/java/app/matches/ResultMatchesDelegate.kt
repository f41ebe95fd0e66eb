/*
 * Adapter delegate that routes MatchModel2 items with status RESULT to MatchResultViewHolder. It
 * passes the click and betting-click callbacks into each new holder, binds the item at the given
 * position, and calls onShowBettingListener with the match status each time a bound row with
 * betting attaches.
 */
package app.matches

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.presenter.LayoutIds
import status.MatchStatus
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import model.MatchModel2

class ResultMatchesDelegate(
    private val clickListener: (MatchModel2) -> Unit,
    private val onClickBettingListener: (String, MatchStatus) -> Unit,
    private val onShowBettingListener: (MatchStatus) -> Unit
) : AdapterDelegate<List<Any?>>() {

    /**
     * The holder is inflated from LayoutIds.RESULT_MATCH and receives both click callbacks, while
     * onShowBettingListener stays in the delegate.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MatchResultViewHolder(
            inflate(parent, LayoutIds.RESULT_MATCH),
            clickListener,
            onClickBettingListener
        )
    }

    // Notifies onShowBettingListener for matches that carry betting
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The is check guards against holders of other types; item must be set by a previous bind
        // before this read.
        if (holder is MatchResultViewHolder && holder.item.hasBetting) {
            onShowBettingListener.invoke(holder.item.status)
        }
    }

    override fun isForViewType(items: List<Any?>, position: Int): Boolean {
        val item = items[position]
        // Only the RESULT status matches; POSTPONED items are handled by PostponedMatchesDelegate.
        return item is MatchModel2 && item.status == MatchStatus.RESULT
    }

    override fun onBindViewHolder(
        items: List<Any?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast relies on isForViewType having accepted this position, and payloads are not
        // used.
        val model = items[position] as MatchModel2
        (holder as MatchResultViewHolder).bind(model)
    }

}
