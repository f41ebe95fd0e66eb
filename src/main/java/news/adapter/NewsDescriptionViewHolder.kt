/*
 * Renders a NewsDescriptionModel into one text view by letting ShareTextFormatter append the
 * model's structured items to a new SpannableStringBuilder, ending with a newline.
 */
package news.adapter

import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.text.ShareTextFormatter
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.content.databinding.ItemNewsDescriptionBinding

class NewsDescriptionViewHolder(
    view: View,
    private val onBrowseListener: (url: String) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding { ItemNewsDescriptionBinding.bind(it.itemView) }

    fun bind(model: NewsDescriptionModel) {
        // A fresh builder on every bind keeps text from an earlier, recycled item out of the
        // result, and the browse callback goes to the formatter unchanged.
        binding.tvDescription.text = SpannableStringBuilder().apply {
            ShareTextFormatter.appendStructuredDescription(
                builder = this,
                newLineAtEnd = true,
                items = model.structuredDescription,
                browseListener = onBrowseListener
            )
        }
    }
}
