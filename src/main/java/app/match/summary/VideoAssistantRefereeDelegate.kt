package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import event.EventVideoAssistantRefereeEntity
import q9.d_2
import app.match.presenter.LayoutIds

/**
 * Renders EventVideoAssistantRefereeEntity rows with VideoAssistantViewHolder.
 */
class VideoAssistantRefereeDelegate : d_2<List<Any>>() {
  override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
    return VideoAssistantViewHolder(parent.inflate(LayoutIds.ITEM_MATCH_SUMMARY_LIVE_ASSISTANT_EVENT))
  }

  /**
   * Claims every EventVideoAssistantRefereeEntity whatever its fields; the cast in the bind below
   * relies on this check.
   */
  override fun a(items: List<Any>, position: Int): Boolean {
    return items[position] is EventVideoAssistantRefereeEntity
  }

  override fun b(
    items: List<Any>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    (holder as VideoAssistantViewHolder).bindEntity(items[position] as EventVideoAssistantRefereeEntity)
  }
}
