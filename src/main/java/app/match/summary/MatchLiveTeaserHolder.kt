/*
 * Binds one live-match teaser row: tournament label, both team logos and names, the running score,
 * an animated minute progress bar and optional penalty scores. Row clicks are forwarded with the
 * bound model. The constructor attaches one click listener that reads the item field at click
 * time. Because bind replaces item on every call, a recycled holder reports its latest model. bind
 * must run before any click, since item is lateinit.
 */
package app.match.summary

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.MatchDetailBinding
import app.match.presenter.StringRes
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import etalon.sports.ru.extension.letBoth
import etalon.sports.ru.extension.loadImage
import model.MatchSides
import util.orDefault

class MatchLiveTeaserHolder(
    view: View,
    onMatchBigTeaserListener: (MatchSummaryTeaserModel) -> Unit
) : RecyclerView.ViewHolder(view) {
    private val viewBinding: MatchDetailBinding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        MatchDetailBinding.bind(
            viewHolder.itemView
        )
    }
    private lateinit var item: MatchSummaryTeaserModel
    fun bind(matchBigTeaserModel: MatchSummaryTeaserModel) {
        item = matchBigTeaserModel
        viewBinding.run {
            txtTournament.text = matchBigTeaserModel.season.tournament.name
            // The tournament name shows only for news teasers; otherwise the view is removed from
            // layout.
            txtTournament.visibility =
                if (matchBigTeaserModel.isNewsTeaser) View.VISIBLE else View.GONE


            imgHomeTeam.loadImage(matchBigTeaserModel.home?.team?.logo?.url)
            imgAwayTeam.loadImage(matchBigTeaserModel.away?.team?.logo?.url)

            centerSubtitle.text = matchBigTeaserModel.home?.team?.name.orEmpty()
            leftSubtitle.text = matchBigTeaserModel.away?.team?.name.orEmpty()

            // A missing side counts as 0, so a home score of 2 with no away side formats as 2 and
            // 0.
            rightTitle.text = root.context.getString(
                StringRes.teaserScore,
                matchBigTeaserModel.home?.score ?: 0,
                matchBigTeaserModel.away?.score ?: 0
            )

            val progress: Int = matchBigTeaserModel.currentMinute.orDefault()
            // The bar animates from its current value to minute × 1000 over one second, so minute
            // 45 targets 45000.
            ObjectAnimator.ofInt(
                this.progress,
                "progress",
                this.progress.progress,
                progress * 1000
            )
                .setDuration(ANIMATE_PROGRESS_DURATION)
                .apply {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}

                        // On end the target value is set again directly, and the listener is
                        // removed from the finished animator.
                        override fun onAnimationEnd(animation: Animator) {
                            animation.removeListener(this)
                            this@run.progress.progress = progress * 1000
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        // The minute label changes when the animation begins, not when it ends.
                        override fun onAnimationStart(animation: Animator) {
                            rightSubtitle.text = root.context.getString(StringRes.teaserMinute, progress)
                        }
                    })
                }
                .start()

            // Penalties show if either side has a positive penalty score, so 0 and 3 displays both
            // "0" and "3". When letBoth yields null, the elvis branch hides them.
            letBoth(matchBigTeaserModel.home, matchBigTeaserModel.away) { home: MatchSides, away: MatchSides ->
                if (home.penaltyScore <= 0 && away.penaltyScore <= 0) {
                    setPenaltyVisible(false)
                } else {
                    setPenaltyVisible(true)
                    txtHomePenalty.text = home.penaltyScore.toString()
                    txtAwayPenalty.text = away.penaltyScore.toString()
                }
            } ?: setPenaltyVisible(false)
        }
    }

    init {
        viewBinding.run {
            content.setOnClickListener {
                onMatchBigTeaserListener.invoke(item)
            }
        }
    }

    /**
     * Both penalty labels are toggled together, so one never shows without the other.
     */
    private fun setPenaltyVisible(visible: Boolean) {
        viewBinding.txtHomePenalty.visibility =
            if (visible) View.VISIBLE
            else View.GONE
        viewBinding.txtAwayPenalty.visibility =
            if (visible) View.VISIBLE
            else View.GONE
    }

    companion object {
        private const val ANIMATE_PROGRESS_DURATION = 1_000L
    }
}
