package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import q9.d_2
import app.match.presenter.LayoutIds

class ScoreEventDelegate : d_2<List<Any>>() {
  override fun c(parent: ViewGroup): RecyclerView.ViewHolder =
    EventViewHolder(parent.inflate(LayoutIds.ITEM_MATCH_SUMMARY_EVENT))

  /**
   * Matches any MatchSummaryScoreEventModel. EventViewHolder then splits its events into home and
   * away columns.
   */
  override fun a(items: List<Any>, position: Int) =
    items[position] is MatchSummaryScoreEventModel

  override fun b(
    items: List<Any>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    (holder as EventViewHolder).bindModel(items[position] as MatchSummaryScoreEventModel)
  }
}
