/*
 * Adapter delegate that claims MatchModel2 items whose status is POSTPONED and renders them with
 * PostponedMatchViewHolder. It creates holders carrying the click and betting-click callbacks,
 * binds them on each bind call, and fires onShowBettingListener whenever such a row with betting
 * is attached.
 */
package app.matches

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.presenter.LayoutIds
import status.MatchStatus
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import model.MatchModel2

class PostponedMatchesDelegate(
    private val clickListener: (MatchModel2) -> Unit,
    private val onClickBettingListener: (String, MatchStatus) -> Unit,
    private val onShowBettingListener: (MatchStatus) -> Unit
) : AdapterDelegate<List<Any?>>() {
    /**
     * Inflated from LayoutIds.POSTPONED_MATCH, the layout the holder's MatchTimelineBinding binds
     * to.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PostponedMatchViewHolder(
            inflate(parent, LayoutIds.POSTPONED_MATCH),
            clickListener,
            onClickBettingListener
        )
    }

    // Notifies onShowBettingListener for matches that carry betting
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Fires on every attach, so a row scrolled away and back reports again; it reads item, so
        // the holder must already be bound.
        if (holder is PostponedMatchViewHolder && holder.item.hasBetting) {
            onShowBettingListener.invoke(holder.item.status)
        }
    }

    override fun isForViewType(items: List<Any?>, position: Int): Boolean {
        val item = items[position]
        // Nulls and other types fail the is check, leaving them to other delegates.
        return item is MatchModel2 && item.status == MatchStatus.POSTPONED
    }

    /**
     * Payloads are ignored, so every bind, partial or not, rebinds the whole row.
     */
    override fun onBindViewHolder(
        items: List<Any?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as PostponedMatchViewHolder).bind(items[position] as MatchModel2)
    }

}
