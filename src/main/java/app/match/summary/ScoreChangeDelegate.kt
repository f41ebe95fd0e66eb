/*
 * Claims each EventScoreChangeEntity in the list and shows it in a ScoreEventViewHolder inflated
 * from the score-change layout. The holder gets the player click listener once at creation, and
 * that listener accepts a nullable player.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import event.EventScoreChangeEntity
import match.MatchEventPlayer
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.match.presenter.LayoutIds

class ScoreChangeDelegate(private val onPlayerClickListener: (player: MatchEventPlayer?) -> Unit) :
  AdapterDelegate<List<Any>>() {
  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
    ScoreEventViewHolder(parent.inflate(LayoutIds.ITEM_MATCH_SUMMARY_SCORE_CHANGE), onPlayerClickListener)

  override fun isForViewType(items: List<Any>, position: Int): Boolean {
    // Matching is by type alone, so any score-change entity is claimed whatever it contains.
    return items[position] is EventScoreChangeEntity
  }

  override fun onBindViewHolder(
    items: List<Any>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    (holder as ScoreEventViewHolder).bind(items[position] as EventScoreChangeEntity)
  }
}
