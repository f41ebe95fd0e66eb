/*
 * Fills a tour match row with both team names, a score badge, and either the score or a time
 * label. A missing side or team yields an empty name rather than failing.
 */
package app.match.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.statusLabel
import etalon.sports.ru.match.R
import etalon.sports.ru.match.databinding.ItemMatchSummaryTourBinding
import status.MatchStatus
import etalon.tribuna.com.db_module.entity.match.tour.OtherTourMatchEntity

class MatchSummaryOtherTourViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding by viewBinding(ItemMatchSummaryTourBinding::bind)

    fun bind(entity: OtherTourMatchEntity) = with(binding) {
        // The home team goes into textSecondary and the away team into textPrimary.
        textSecondary.text = entity.home?.team?.name.orEmpty()
        textPrimary.text = entity.away?.team?.name.orEmpty()
        // Only LIVE gets the live badge background; RESULT shares the plain one with every other
        // status.
        textScore.setBackgroundResource(
            if (entity.status == MatchStatus.LIVE) R.drawable.bg_match_score_live else R.drawable.bg_match_score
        )
        // Live and finished matches show the score, the rest show the scheduled time
        textScore.text = when(entity.status) {
            // The scores go to match_score_format in home-then-away order.
            MatchStatus.LIVE, MatchStatus.RESULT -> root.context.getString(
                R.string.match_score_format,
                entity.home?.score,
                entity.away?.score
            )
            else -> entity.scheduledAt.statusLabel()
        }

    }
}
