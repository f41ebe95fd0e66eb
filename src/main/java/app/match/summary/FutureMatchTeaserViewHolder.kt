/*
 * Binds a RecyclerView card for an upcoming match: team logos, recent form, the two team names,
 * the kick-off time, and either a countdown or a date, plus an optional styled ad button. The
 * constructor wires both click listeners once and converts the button's corner radius and stroke
 * to pixels. bind then stores the model and ad, which those listeners read at click time. bind
 * must run before any container click, since item is lateinit.
 */
package app.match.summary

import ads.AdModel
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemMatchSummaryFutureTeaserBinding
import analytics.AnalyticsAction
import etalon.sports.ru.extension.bindImage
import etalon.sports.ru.extension.getString
import etalon.sports.ru.extension.gray
import etalon.sports.ru.extension.hoursAndMinutesBetween
import etalon.sports.ru.extension.toDateText
import etalon.sports.ru.extension.toTimeText

import app.match.presenter.StringRes
import java.util.Collections
import java.util.Date

class FutureMatchTeaserViewHolder(
        view: View,
        onMatchBigTeaserListener: (MatchSummaryTeaserModel) -> Unit,
        customAdBettingClickListener: (String) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemMatchSummaryFutureTeaserBinding by viewBinding(ItemMatchSummaryFutureTeaserBinding::bind)
    /**
     * Read afresh on each access, so each bind measures the countdown from the current moment.
     */
    private val currentTime: Date get() = Date()
    private var cornerRadius: Float = 0F
    private var strokeWidth: Int = 0
    /**
     * Replaced on each bind, even with null, so the ad click acts on the latest bound ad and does
     * nothing when the item has none.
     */
    private var adModel: AdModel? = null
    lateinit var item: MatchSummaryTeaserModel

    init {
        viewBinding.container.setOnClickListener {
            onMatchBigTeaserListener.invoke(item)
        }
        // A null link reaches the callback as an empty string, and the CLICK analytics event fires
        // after the callback.
        viewBinding.txtBetCustomAd.setOnClickListener {
            adModel?.let {
                customAdBettingClickListener.invoke(it.link ?: "")
                it.onEvent.invoke(AnalyticsAction.CLICK)
            }
        }
        // Converted from density-independent units and truncated: at density 2.75 the radius is 4
        // * 2.75 = 11.0 and the stroke 2 * 2.75 = 5.5, truncated to 5.
        cornerRadius = (4 * viewBinding.root.context.resources.displayMetrics.density).toInt().toFloat()
        strokeWidth = (2 * viewBinding.root.context.resources.displayMetrics.density).toInt()

    }

    fun bind(model: MatchSummaryTeaserModel) {
        this.item = model

        adModel = model.ad
        with(viewBinding) {
            txtTournament.text = model.season.tournament.name
            txtTournament.isVisible = model.isNewsTeaser
            imgHomeTeam.bindImage(model.home?.team?.logo?.url)
            imgAwayTeam.bindImage(model.away?.team?.logo?.url)
            // Null form entries are dropped, and a missing team or form gives an empty list.
            formAway.items = model.away?.team?.form?.filterNotNull()?.map { it.result } ?: Collections.emptyList()
            formHome.items = model.home?.team?.form?.filterNotNull()?.map { it.result } ?: Collections.emptyList()
            val divider = root.getString(StringRes.SCORE_SEPARATOR)
            statusText.text = SpannableStringBuilder().apply {
                append(model.home?.team?.name ?: "")
                append(divider)
                gray(divider)
                append(model.away?.team?.name ?: "")
            }
            timeText.text = model.scheduledAtStamp.toTimeText()
            // The stamp is compared in seconds, so the millisecond clock is divided by 1000. A
            // start already in the past gives a negative diff and also takes the countdown branch.
            val timeNow = currentTime.time / 1000
            val diff = model.scheduledAtStamp - timeNow
            // less than a day before the start: show a countdown instead of the date
            if (diff < 86_400) {
                val schedule = hoursAndMinutesBetween(model.scheduledAtStamp, timeNow)
                // The first positive component of the pair wins; when both are zero or less, the
                // card shows STARTING_SOON.
                when {
                    schedule.first > 0 -> {
                        scoreAway.text = root.context.getString(StringRes.HOURS_LEFT, schedule.first)
                    }
                    schedule.second > 0 -> {
                        scoreAway.text = root.context.getString(StringRes.MINUTES_LEFT, schedule.second)
                    }
                    else -> {
                        scoreAway.text = root.context.getString(StringRes.STARTING_SOON)
                    }
                }
            } else {
                scoreAway.text = model.scheduledAtStamp.toDateText()
            }

            txtBetCustomAd.isVisible = model.ad != null
            model.ad?.let {
                txtBetCustomAd.text = it.text
                // Color.parseColor throws IllegalArgumentException on strings it cannot parse, so
                // each of the ad's color fields must be a valid color string.
                txtBetCustomAd.setTextColor(Color.parseColor(it.textColor))
                // A new drawable on each bind, so recycled holders never share a background. The
                // qualified reference reads the holder's cornerRadius, not the drawable property
                // being set.
                txtBetCustomAd.background = GradientDrawable().apply {
                    setColor(Color.parseColor(it.backgroundColor))
                    setStroke(strokeWidth, Color.parseColor(it.borderColor))
                    cornerRadius = this@FutureMatchTeaserViewHolder.cornerRadius
                }
            }
        }
    }

    companion object
}
