/*
 * Shows a video assistant referee event as one line of text, formatted from a string resource with
 * the event minute. The nested factory creates the view binding lazily from the holder's item
 * view.
 */
package app.match.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemMatchSummaryLiveAssistantEventBinding
import event.EventVideoAssistantRefereeEntity
import app.match.presenter.StringRes

class VideoAssistantViewHolder(view: View) : RecyclerView.ViewHolder(view) {

  private val viewBinding: ItemMatchSummaryLiveAssistantEventBinding by viewBinding(ViewBindingFactory())

  fun bindEntity(entity: EventVideoAssistantRefereeEntity) {
    with(viewBinding) {
      // Only secondText is written on bind, so every other view keeps its inflated state.
      secondText.text = root.context.getString(StringRes.VIDEO_ASSISTANT_REFEREE, entity.minute)
    }
  }

  internal class ViewBindingFactory : Function1<RecyclerView.ViewHolder, ItemMatchSummaryLiveAssistantEventBinding> {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemMatchSummaryLiveAssistantEventBinding {
      return ItemMatchSummaryLiveAssistantEventBinding.bind(viewHolder.itemView)
    }
  }
}
