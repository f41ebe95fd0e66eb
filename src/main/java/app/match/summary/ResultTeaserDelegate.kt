package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import q9.d_2
import app.match.presenter.LayoutIds
import status.MatchStatus

/**
 * Renders only teaser models whose status is RESULT; other statuses go to other teaser delegates.
 */
class ResultTeaserDelegate(private val onMatchBigTeaserListener: (MatchSummaryTeaserModel) -> Unit) :
  d_2<List<Any>>() {
  override fun c(parent: ViewGroup): RecyclerView.ViewHolder =
    ResultTeaserViewHolder(parent.inflate(LayoutIds.ITEM_MATCH_SUMMARY_RESULT_TEASER), onMatchBigTeaserListener)

  /**
   * The same model with CANCELLED or POSTPONED status goes to CancelledTeaserDelegate instead.
   */
  override fun a(items: List<Any>, position: Int): Boolean {
    return items[position].let {
      it is MatchSummaryTeaserModel && it.status == MatchStatus.RESULT
    }
  }

  /**
   * The cast is valid only because the check above matched this position.
   */
  override fun b(
    items: List<Any>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    (holder as ResultTeaserViewHolder).bindModel(items[position] as MatchSummaryTeaserModel)
  }
}
