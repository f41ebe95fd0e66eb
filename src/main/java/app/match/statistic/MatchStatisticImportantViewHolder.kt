/*
 * Fills a large statistic row from a MatchStatisticImportantModel: the two counts as text on
 * either side of the statistic's name, and the statistic line between them, coloured per side and
 * redrawn once its colours and values are set.
 */
package app.match.statistic

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemMatchStatisticBinding
import match.R

/** A large statistic row: the name, both values and the line between them in the club's colours. */
class MatchStatisticImportantViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding = ItemMatchStatisticBinding.bind(view)

    fun bind(model: MatchStatisticImportantModel) = binding.run {
        leftText.text = model.home.toString()
        centerText.text = model.name
        rightText.text = model.away.toString()
        val accent = ContextCompat.getColor(root.context, core.R.color.accent)
        val secondary = ContextCompat.getColor(root.context, R.color.statistic_secondary)
        // markColor decides which side gets the accent: true paints home in the accent and away in
        // the secondary colour, false the reverse.
        statisticLine.setHomeTeamColor(if (model.markColor) accent else secondary)
        statisticLine.setGuestTeamColor(if (model.markColor) secondary else accent)
        statisticLine.setValues(model.home, model.away)
        statisticLine.refresh()
    }
}
