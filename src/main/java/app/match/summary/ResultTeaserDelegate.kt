/*
 * Claims match teaser models with result status and binds each into a ResultTeaserViewHolder
 * inflated from the result-teaser layout. The click listener is passed once, when the holder is
 * created.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.match.presenter.LayoutIds
import status.MatchStatus

class ResultTeaserDelegate(private val onMatchBigTeaserListener: (MatchSummaryTeaserModel) -> Unit) :
  AdapterDelegate<List<Any>>() {
  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
    ResultTeaserViewHolder(parent.inflate(LayoutIds.ITEM_MATCH_SUMMARY_RESULT_TEASER), onMatchBigTeaserListener)

  override fun isForViewType(items: List<Any>, position: Int): Boolean {
    return items[position].let {
      // Only the result status matches here; cancelled and postponed teasers go to
      // CancelledTeaserDelegate.
      it is MatchSummaryTeaserModel && it.status == MatchStatus.RESULT
    }
  }

  override fun onBindViewHolder(
    items: List<Any>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    (holder as ResultTeaserViewHolder).bindModel(items[position] as MatchSummaryTeaserModel)
  }
}
