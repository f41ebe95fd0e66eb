/*
 * Claims EventVideoAssistantRefereeEntity items and binds each into a VideoAssistantViewHolder
 * inflated from the live assistant event layout. The delegate takes no callbacks, so it gives
 * these rows no click handling.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import event.EventVideoAssistantRefereeEntity
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.match.presenter.LayoutIds

class VideoAssistantRefereeDelegate : AdapterDelegate<List<Any>>() {
  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    return VideoAssistantViewHolder(parent.inflate(LayoutIds.ITEM_MATCH_SUMMARY_LIVE_ASSISTANT_EVENT))
  }

  /**
   * Matching is by type only, so every such entity gets this row.
   */
  override fun isForViewType(items: List<Any>, position: Int): Boolean {
    return items[position] is EventVideoAssistantRefereeEntity
  }

  override fun onBindViewHolder(
    items: List<Any>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    (holder as VideoAssistantViewHolder).bindEntity(items[position] as EventVideoAssistantRefereeEntity)
  }
}
