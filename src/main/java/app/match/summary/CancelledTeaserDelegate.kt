/*
 * Renders match teaser models whose status is cancelled or postponed. It inflates the
 * cancelled-teaser layout into a CancelledPostponedTeaserViewHolder, which gets the click listener
 * once at creation and the model on each bind.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.match.presenter.LayoutIds
import status.MatchStatus

class CancelledTeaserDelegate(private val onMatchBigTeaserListener: (MatchSummaryTeaserModel) -> Unit) :
  AdapterDelegate<List<Any>>() {
  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
    CancelledPostponedTeaserViewHolder(parent.inflate(LayoutIds.ITEM_MATCH_SUMMARY_CANCELLED_TEASER), onMatchBigTeaserListener)

  override fun isForViewType(items: List<Any>, position: Int): Boolean {
    return items[position].let {
      // Both statuses share one layout. A teaser with any other status is left for the other
      // delegates to claim.
      it is MatchSummaryTeaserModel && (it.status == MatchStatus.CANCELLED || it.status == MatchStatus.POSTPONED)
    }
  }

  override fun onBindViewHolder(
    items: List<Any>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    (holder as CancelledPostponedTeaserViewHolder).bind(items[position] as MatchSummaryTeaserModel)
  }
}
