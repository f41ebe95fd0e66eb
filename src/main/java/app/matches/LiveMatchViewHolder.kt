/*
 * Shows one live match in a list row: bind stores the match in item, then fills logos, team names,
 * score, an animated minute progress bar, penalty scores, an optional betting block and the
 * divider. In init, a row click reports the match, a progress-frame click calls the discuss
 * callback, and a betting-block click reports the first betting's offer URL. These handlers read
 * item at click time. The divider margin step reads the betting block's visibility, so it has to
 * come after the betting step.
 */
package app.matches

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.betting.ui.BettingBinder
import app.match.presenter.StringRes
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.safeLet
import etalon.sports.ru.match.databinding.ItemMatchListLiveBinding
import etalon.sports.ru.match.model.MatchModel

import status.MatchStatus
import extensions.orDefault

class LiveMatchViewHolder(
    view: View, onMatchListener: (MatchModel) -> Unit,
    onDiscussListener: () -> Unit,
    onClickBettingListener: (String, MatchStatus) -> Unit
) :
    RecyclerView.ViewHolder(view) {
    private val viewBinding: ItemMatchListLiveBinding by LazyViewBindingProperty {
        ItemMatchListLiveBinding.bind(it.itemView)
    }

    /**
     * Set by bind and read later by the click handlers, the adapter's attach hook and the
     * bettingModel getter.
     */
    lateinit var item: MatchModel

    // Betting model taken from the match's betting list
    private val bettingModel
        get() = item.bettings.firstOrNull()

    companion object {
        private fun onDiscussClick(onDiscussListener: () -> Unit, view: View) {
            onDiscussListener()
        }
    }

    private fun updatePenaltyVisibility(visible: Boolean) {
        viewBinding.txtHomePenalty.visibility = if (visible) View.VISIBLE else View.GONE
        viewBinding.txtAwayPenalty.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun bind(model: MatchModel) {
        item = model
        viewBinding.imgHomeTeam.loadImage(model.home?.team?.logo?.url)
        viewBinding.imgAwayTeam.loadImage(model.away?.team?.logo?.url)

        viewBinding.homeScoreText.text = model.home?.team?.name.orEmpty()
        viewBinding.homeNameText.text = model.away?.team?.name.orEmpty()

        viewBinding.infoText.text = model.tournamentSeason?.name

        // Drawable levels run from 0 to 10000, so 5000 sets the frame background to halfway.
        viewBinding.progressFrame.background.level = 5000

        // A missing score shows as 0; for example, a match with only an away score of 2 is
        // formatted with 0 and 2.
        viewBinding.timeText.text =
            viewBinding.root.context.getString(StringRes.matchScore, model.home?.score ?: 0, model.away?.score ?: 0)

        val progressToSet = model.minute.orDefault()
        viewBinding.progressBar.run {
            // Each bind starts a new one-second animation from the bar's current progress, which
            // on a recycled row is the previous match's value, to the minute times 1000; minute 45
            // animates to 45000.
            val progressAnimator = ObjectAnimator.ofInt(this, "progress", progress, progressToSet * 1000).apply {
                duration = 1000
            }

            progressAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                // The listener removes itself, pins the final progress and only then writes the
                // minute text, so that label changes only after the animation ends.
                override fun onAnimationEnd(p0: Animator) {
                    p0.removeListener(this)
                    viewBinding.progressBar.progress = progressToSet * 1000
                    viewBinding.statusText.text = viewBinding.root.context.getString(StringRes.matchMinute, progressToSet)
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            })

            progressAnimator.start()
        }

        // Penalty scores are shown only when either side has any
        model.home.safeLet(model.away) { sideA, sideB ->
            if (sideA.penaltyScore ?: 0 > 0 || sideB.penaltyScore ?: 0 > 0) {
                updatePenaltyVisibility(true)
                viewBinding.txtHomePenalty.text = sideA.penaltyScore.toString()
                viewBinding.txtAwayPenalty.text = sideB.penaltyScore.toString()
            } else {
                updatePenaltyVisibility(false)
            }
        } ?: run {
            updatePenaltyVisibility(false)
        }

        // Shown only when the match is flagged and has a first betting; the !! is needed because a
        // getter property cannot be smart cast.
        if (model.hasBetting && bettingModel != null) {
            viewBinding.ltBetting.root.visibility = View.VISIBLE
            BettingBinder.bindBetting(viewBinding.ltBetting, bettingModel!!)
        } else {
            viewBinding.ltBetting.root.visibility = View.GONE
        }
        viewBinding.bottomDivider.visibility = if (model.showDivider) View.VISIBLE else View.GONE

        // The divider's top margin depends on whether the betting block is shown
        viewBinding.bottomDivider.apply {
            // Only ConstraintLayout params get the margin: 16 dp above the divider when betting
            // shows and 24 dp otherwise. Reassigning layoutParams makes the view lay out again.
            layoutParams = (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                if (viewBinding.ltBetting.root.visibility == View.VISIBLE) {
                    setMargins(0, bettingMarginPx, 0, 0)
                } else {
                    setMargins(0, defaultMarginPx, 0, 0)
                }
            }
        }
    }

    private fun onMatchClick(
        onMatchListener: (MatchModel) -> Unit,
        viewHolder: LiveMatchViewHolder,
        view: View
    ) {
        onMatchListener(viewHolder.item)
    }

    init {
        viewBinding.root.setOnClickListener { onMatchClick(onMatchListener, this@LiveMatchViewHolder, it) }
        viewBinding.progressFrame.setOnClickListener { onDiscussClick(onDiscussListener, it) }
        viewBinding.ltBetting.root.setOnClickListener {
            onBettingClick(
                this@LiveMatchViewHolder,
                onClickBettingListener,
                it
            )
        }
    }

    /**
     * These are declared after init, so they are initialized only after the listeners are wired;
     * init must not read them, but bind runs later and can. At density 3 they are 48 px and 72 px.
     */
    private val bettingMarginPx = (view.context.resources.displayMetrics.density * 16).toInt()
    private val defaultMarginPx = (view.context.resources.displayMetrics.density * 24).toInt()


    private fun onBettingClick(
        viewHolder: LiveMatchViewHolder,
        onClickBettingListener: (String, MatchStatus) -> Unit,
        view: View
    ) {
        viewHolder.bettingModel?.let {
            onClickBettingListener(it.offer.url.orEmpty(), viewHolder.item.status)
        }
    }
}
