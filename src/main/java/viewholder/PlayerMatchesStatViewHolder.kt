/*
 * Binds one match statistic row: an icon at the start of the name, a formatted value, and a count
 * colored by whether it is above zero. The bottom divider is hidden on the row marked last.
 */
package viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemPlayerMatchesStatBinding
import design.R
import etalon.sports.ru.extension.formatStatValue
import uimodel.MatchStatModel

internal class PlayerMatchesStatViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding { viewHolder ->
        ItemPlayerMatchesStatBinding.bind(viewHolder.itemView)
    }

    fun bind(model: MatchStatModel) = with(viewBinding) {
        // Passing 0 for the other three resource ids leaves the top, end and bottom drawable slots
        // empty.
        txtStatName.setCompoundDrawablesRelativeWithIntrinsicBounds(model.iconRes, 0, 0, 0)
        txtStatName.text = root.formatStatValue(model.value)

        // Both branches set a color, so a recycled row never keeps the previous item's color. A
        // count of 0 or below takes stat_zero.
        if (model.count > 0) {
            txtStatCount.setTextColor(ContextCompat.getColor(root.context, R.color.stat_positive))
        } else {
            txtStatCount.setTextColor(ContextCompat.getColor(root.context, R.color.stat_zero))
        }

        txtStatCount.text = model.count.toString()
        dividerBottom.isGone = model.isLast
    }
}
