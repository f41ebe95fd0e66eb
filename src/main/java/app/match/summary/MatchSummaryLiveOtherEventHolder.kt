/*
 * Renders a live match-summary row for events other than penalties. It picks an icon, a title
 * string and an optional home-away score from the concrete type of the EventValueEntity. bind
 * dispatches on that type, and each branch ends in bindContent, either directly or through
 * bindIcon or bindWithoutScore. bindContent writes the three views and shows the score text only
 * when a score pair is passed.
 */
package app.match.summary

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.getString
import etalon.sports.ru.match.R
import etalon.sports.ru.match.databinding.ItemMatchSummaryLiveOtherEventBinding
import events.EventValueEntity
import events.PeriodScoreEntity
import events.ScoreEntity
import events.TitleEntity
import periods.PeriodType

class MatchSummaryLiveOtherEventHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemMatchSummaryLiveOtherEventBinding::bind)

    fun bind(entity: EventValueEntity) = with(viewBinding) {
        when (entity) {
            is PeriodScoreEntity -> {
                val scores = entity.homeScore to entity.awayScore
                // Period 1 or 2 in a regular period maps to the half titles, and the same number
                // in any other period type maps to the extra-time titles. For example, period 2
                // with a non-regular type gives summary_second_half_extra, and period 3 of any
                // type gives the generic score title.
                val title = when {
                    entity.period == 1 && entity.periodType == PeriodType.REGULAR_PERIOD -> R.string.summary_first_half
                    entity.period == 1 -> R.string.summary_first_half_extra
                    entity.period == 2 && entity.periodType == PeriodType.REGULAR_PERIOD -> R.string.summary_second_half
                    entity.period == 2 -> R.string.summary_second_half_extra
                    else -> R.string.summary_score_title
                }
                bindIcon(this, R.drawable.ic_summary_event, title, scores)
            }

            is TitleEntity -> bindWithoutScore(this, R.drawable.ic_summary_event, R.string.summary_event_title)
            is ScoreEntity -> bindContent(
                this,
                R.drawable.ic_summary_event,
                R.string.summary_score_title,
                entity.homeScore to entity.awayScore,
            )
        }
    }

    private fun bindIcon(
        binding: ItemMatchSummaryLiveOtherEventBinding,
        @DrawableRes icon: Int,
        @StringRes label: Int,
        scores: Pair<Int, Int>?,
    ) = with(binding) {
        bindContent(this, icon, label, scores)
    }

    private fun bindWithoutScore(
        binding: ItemMatchSummaryLiveOtherEventBinding,
        @DrawableRes icon: Int,
        @StringRes label: Int,
    ) = with(binding) {
        bindContent(this, icon, label)
    }

    private fun bindContent(
        binding: ItemMatchSummaryLiveOtherEventBinding,
        @DrawableRes icon: Int,
        @StringRes label: Int,
        scores: Pair<Int, Int>? = null,
    ) = with(binding) {
        iconImage.setImageResource(icon)
        titleText.text = root.getString(label)
        // Hides the score view for title-only rows, which pass no pair, and shows it for
        // period-score and score rows.
        txtScore.isVisible = scores != null
        // The format gets the home score first and the away score second, so the pair order from
        // bind decides which side is printed first.
        txtScore.text = root.context.getString(R.string.summary_score_format, scores?.first, scores?.second)
    }
}
