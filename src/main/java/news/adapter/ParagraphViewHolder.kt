/*
 * Turns a ParagraphModel into styled, tappable text. ShareTextFormatter builds the text into a
 * spannable buffer, and the TextView is then set up so that links in that text respond to taps.
 */
package news.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.text.ShareTextFormatter
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.content.databinding.ItemNewsParagraphBinding
import etalon.sports.ru.content.model.ParagraphModel

class ParagraphViewHolder(
    view: View,
    private val onBrowseListener: (String) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemNewsParagraphBinding by viewBinding { ItemNewsParagraphBinding.bind(it.itemView) }

    fun bind(paragraph: ParagraphModel) {
        // A new builder on each bind, so text from a recycled paragraph never carries over.
        val source = SpannableStringBuilder()
        // onBrowseListener goes to the formatter, which decides when it is called.
        ShareTextFormatter.appendStructuredParagraph(paragraph, true, source, onBrowseListener)
        viewBinding.textParagraph.run {
            text = source
            // Without LinkMovementMethod, clickable spans in the text would not react to taps.
            movementMethod = LinkMovementMethod.getInstance()
            // A transparent color hides the highlight a link gets when it is pressed.
            setHighlightColor(Color.TRANSPARENT)
        }
    }
}
