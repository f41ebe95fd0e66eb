/*
 * Binds one plain statistic row. It writes the two values and the row name into text views, gives
 * the comparison line its colours and values, and sets which background side shows and with which
 * drawable. markColor decides both which side gets the accent colour and which background view is
 * visible.
 */
package app.match.statistic

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemMatchStatisticBinding
import match.R

class MatchStatisticViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val statisticBinding: ItemMatchStatisticBinding by viewBinding(ItemMatchStatisticBinding::bind)

    fun bind(model: MatchStatisticModel) {
        statisticBinding.run {
            // leftText carries the home value, centerText the row name and rightText the away value.
            leftText.text = model.home.toString()
            centerText.text = model.name
            rightText.text = model.away.toString()

            // The marked team swaps the home and guest colours
            if (!model.markColor) {
                statisticLine.setHomeTeamColor(ContextCompat.getColor(root.context, R.color.statistic_secondary))
                statisticLine.setGuestTeamColor(ContextCompat.getColor(root.context, core.R.color.accent))
            } else {
                statisticLine.setHomeTeamColor(ContextCompat.getColor(root.context, core.R.color.accent))
                statisticLine.setGuestTeamColor(ContextCompat.getColor(root.context, R.color.statistic_secondary))
            }
            // refresh comes after the colours and the values are set, so the line is redrawn with
            // both.
            statisticLine.setValues(model.home, model.away)
            statisticLine.refresh()

            // With markColor true, leftBackground is visible and rightBackground is gone; with
            // false it is the reverse.
            val viewToHide = leftBackground
            val viewToShow = rightBackground
            setSideVisibility(viewToHide, viewToShow, model.markColor)

            // isFirst takes precedence over withMarker, and a row with neither uses the plain
            // background colour. For example, a row with isFirst false and withMarker true gets
            // bg_statistic_marker.
            val bkgResId = if (model.isFirst) R.drawable.bg_statistic_first else if (model.withMarker) R.drawable.bg_statistic_marker else R.color.statistic_background
            leftBackground.setBackgroundResource(bkgResId)
            // Both sides get the same resource, because only one of them is visible at a time.
            rightBackground.setBackgroundResource(bkgResId)
        }
    }

    private fun setSideVisibility(viewToHide: View, viewToShow: View, left: Boolean) {
        // A left value of true makes viewToHide visible and viewToShow gone.
        viewToHide.visibility = if (left) View.VISIBLE else View.GONE
        viewToShow.visibility = if (left) View.GONE else View.VISIBLE
    }
}
