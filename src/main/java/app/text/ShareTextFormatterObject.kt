package app.text

import android.text.SpannableStringBuilder
import model.ParagraphModel
import model.StructuredDescriptionItem

/** The rich-text helpers of ShareTextFormatter.kt, under the name that the article's holders call. */
object ShareTextFormatter {
    fun appendStructuredParagraph(paragraph: ParagraphModel, isTypefaceEnabled: Boolean, builder: SpannableStringBuilder, linkListener: (String) -> Unit) =
        paragraph.appendStructuredParagraph(isTypefaceEnabled, builder, linkListener)

    fun appendStructuredDescription(builder: SpannableStringBuilder, isTypefaceEnabled: Boolean, description: List<StructuredDescriptionItem>, linkListener: (String) -> Unit) =
        builder.appendStructuredDescription(isTypefaceEnabled, description, linkListener)
}
