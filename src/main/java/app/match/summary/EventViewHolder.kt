/*
 * Shows score events as two text columns. Events whose team type is home go into one builder, all
 * others into the other, and each builder becomes the text of one view. Each entry is a minute and
 * a player name, optionally followed on its own line by the assistant name, which is passed
 * through applyTextSize with 12. The row padding depends on the model's withPadding flag.
 */
package app.match.summary

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemMatchSummaryEventBinding
import etalon.sports.ru.extension.appendNewLine
import etalon.sports.ru.extension.applyTextSize
import etalon.sports.ru.extension.setPaddingSize

class EventViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  private val viewBinding: ItemMatchSummaryEventBinding by viewBinding(ViewBindingFactory())

  @SuppressLint("SetTextI18n")
  fun bindModel(model: MatchSummaryScoreEventModel) {
    with(viewBinding) {
      val leftScoreBuilder = SpannableStringBuilder()
      val rightScoreBuilder = SpannableStringBuilder()

      // Within each column events keep their list order. A newline is added only when the column
      // already has text, so no column starts with a blank line.
      model.scoreEventList.forEach { scoreEventEntity ->
        if ("home".equals(scoreEventEntity.teamType, ignoreCase = true)) {
          if (leftScoreBuilder.isNotEmpty()) {
            leftScoreBuilder.appendNewLine()
          }
          // Home entries put the minute first, e.g. minute 23 gives "23' " followed by the name;
          // the other column writes the name and then " 23'".
          leftScoreBuilder.append(scoreEventEntity.minute.toString() + "' ")
          leftScoreBuilder.append(scoreEventEntity.player?.name ?: "")
          val assistantName = scoreEventEntity.assistant?.name
          if (assistantName.isNullOrEmpty().not()) {
            leftScoreBuilder.appendNewLine()
            val assistant = scoreEventEntity.assistant?.name ?: ""
            leftScoreBuilder.append(assistant)
            leftScoreBuilder.applyTextSize(assistant, 12)
          }
        } else {
          if (rightScoreBuilder.isNotEmpty()) {
            rightScoreBuilder.appendNewLine()
          }
          rightScoreBuilder.append(scoreEventEntity.player?.name ?: "")
          rightScoreBuilder.append(" " + scoreEventEntity.minute.toString() + "'")
          val assistantName = scoreEventEntity.assistant?.name
          if (assistantName.isNullOrEmpty().not()) {
            rightScoreBuilder.appendNewLine()
            val assistant = scoreEventEntity.assistant?.name ?: ""
            rightScoreBuilder.append(assistant)
            rightScoreBuilder.applyTextSize(assistant, 12)
          }
        }
      }

      // The home builder goes into secondText and the other builder into firstText, so the view
      // names are swapped relative to the builder names.
      secondText.text = leftScoreBuilder
      firstText.text = rightScoreBuilder
      if (model.withPadding) {
        // Converts 20 dp to pixels, e.g. 20 × 2.0 density = 40 px.
        root.setPaddingSize((20 * root.context.resources.displayMetrics.density).toInt())
      } else {
        root.setPaddingSize(0)
      }
    }
  }

  internal class ViewBindingFactory : Function1<RecyclerView.ViewHolder, ItemMatchSummaryEventBinding> {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemMatchSummaryEventBinding {
      return ItemMatchSummaryEventBinding.bind(viewHolder.itemView)
    }
  }

  companion object
}
