/*
 * View holder for the discuss row: the click listener is wired once at construction, and bind only
 * sets the drawable level of the content background, without reading the model.
 */
package app.match.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.match.databinding.ItemMatchSummaryDiscussBinding

class MatchSummaryDiscussViewHolder(
    view: View,
    discussListener: () -> Unit
) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding(ItemMatchSummaryDiscussBinding::bind)

    init {
        itemView.setOnClickListener { discussListener() }
    }

    fun bind(model: MatchSummaryDiscussModel) {
        binding.frameContent.background.level = IMAGE_LEVEL
    }

    companion object {
        const val IMAGE_LEVEL = 5000
    }
}
