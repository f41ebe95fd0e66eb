/*
 * Adapter delegate that claims list items which are MatchModel with status NOT_STARTED. It
 * inflates their row into NotStartedMatchViewHolder and passes row and betting taps to the given
 * listeners. It also reports each attach of a row whose match has betting enabled.
 */
package app.matches

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.R
import etalon.sports.ru.match.model.MatchModel
import status.MatchStatus

class NotStartedMatchDelegate(
    private val clickListener: (MatchModel) -> Unit,
    private val bettingClickListener: (bk: String, status: MatchStatus) -> Unit,
    private val showBettingListener: (status: MatchStatus) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return NotStartedMatchViewHolder(
            parent.inflate(R.layout.item_match_list_not_started, false),
            clickListener,
            bettingClickListener
        )
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Holders of another type give null and are ignored; item is whatever was last bound to
        // this holder.
        val item = (holder as? NotStartedMatchViewHolder)?.item
        // This fires on every attach, so a row that scrolls out and back reports again.
        if (item?.withBetting == true) {
            showBettingListener.invoke(item.status)
        }
    }

    /**
     * The casts in onBindViewHolder rely on this check pairing the position with this delegate.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        return item is MatchModel && item.status == MatchStatus.NOT_STARTED
    }

    /**
     * Payloads are ignored; every bind redraws the whole row.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (viewHolder as NotStartedMatchViewHolder).bind(items[position] as MatchModel)
    }
}
