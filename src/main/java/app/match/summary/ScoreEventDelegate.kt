/*
 * Claims MatchSummaryScoreEventModel items and binds each into an EventViewHolder, which lays out
 * the home and other scorers in two columns. No listener is involved, so the holder takes only the
 * inflated view.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.match.presenter.LayoutIds

class ScoreEventDelegate : AdapterDelegate<List<Any>>() {
  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
    EventViewHolder(parent.inflate(LayoutIds.ITEM_MATCH_SUMMARY_EVENT))

  override fun isForViewType(items: List<Any>, position: Int) =
    items[position] is MatchSummaryScoreEventModel

  override fun onBindViewHolder(
    items: List<Any>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    (holder as EventViewHolder).bindModel(items[position] as MatchSummaryScoreEventModel)
  }
}
