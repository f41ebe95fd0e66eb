/*
 * Binds one statistic row in the summary's previous-match block. The name view gets the icon and
 * the formatted value, and the count is colored by whether it is above zero. One of two dividers
 * is chosen by whether the row is last.
 */
package viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemPlayerSummaryPreviousStatBinding
import design.R
import etalon.sports.ru.extension.formatStatValue
import uimodel.MatchStatModel

internal class PlayerSummaryPreviousStatViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding { viewHolder ->
        ItemPlayerSummaryPreviousStatBinding.bind(viewHolder.itemView)
    }

    fun bind(model: MatchStatModel) = with(viewBinding) {
        txtStatName.setCompoundDrawablesWithIntrinsicBounds(model.iconRes, 0, 0, 0)
        txtStatName.text = root.formatStatValue(model.value)

        // Both branches set a color, so recycling never carries over the previous color. A count
        // of 0 or below uses stat_zero.
        if (model.count > 0) {
            txtStatCount.setTextColor(ContextCompat.getColor(root.context, R.color.stat_positive))
        } else {
            txtStatCount.setTextColor(ContextCompat.getColor(root.context, R.color.stat_zero))
        }

        txtStatCount.text = model.count.toString()
        // Exactly one divider shows: the between-stat divider on every row but the last, the
        // bottom divider only on the last.
        dividerBetweenStat.isGone = model.isLast
        dividerBottom.isGone = model.isLast.not()
    }
}
