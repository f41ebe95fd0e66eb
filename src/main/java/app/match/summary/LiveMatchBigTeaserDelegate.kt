package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import status.MatchStatus
import etalon.sports.ru.extension.inflate
import q9.d_2
import app.match.presenter.LayoutIds

class LiveMatchBigTeaserDelegate(
        private val onMatchBigTeaserListener: (MatchSummaryTeaserModel) -> Unit
) : d_2<List<Any>>() {
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder =
            MatchLiveTeaserHolder(parent.inflate(LayoutIds.MATCH_LIVE_TEASER), onMatchBigTeaserListener)

    /**
     * Only teaser models whose status is LIVE are accepted; teasers with any other status are left
     * to other delegates.
     */
    override fun a(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        return item is MatchSummaryTeaserModel && item.status == MatchStatus.LIVE
    }

    override fun b(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // The cast throws unless the holder was created by c above, so holder and item types must
        // stay paired.
        holder as MatchLiveTeaserHolder
        holder.bind(items[position] as MatchSummaryTeaserModel)
    }
}
