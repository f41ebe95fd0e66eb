/*
 * Adapter delegate that claims teaser items whose status is LIVE and renders them with
 * MatchLiveTeaserHolder. It passes the teaser click callback to each holder it creates.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import status.MatchStatus
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.match.presenter.LayoutIds

class LiveMatchBigTeaserDelegate(
        private val onMatchBigTeaserListener: (MatchSummaryTeaserModel) -> Unit
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            MatchLiveTeaserHolder(parent.inflate(LayoutIds.MATCH_LIVE_TEASER), onMatchBigTeaserListener)

    /**
     * Only a MatchSummaryTeaserModel with LIVE status matches; a teaser with any other status
     * returns false here.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        return item is MatchSummaryTeaserModel && item.status == MatchStatus.LIVE
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // The cast throws unless the holder was created by onCreateViewHolder above, so holder and item types must
        // stay paired.
        holder as MatchLiveTeaserHolder
        // payloads is ignored, so every bind redraws the whole card.
        holder.bind(items[position] as MatchSummaryTeaserModel)
    }
}
