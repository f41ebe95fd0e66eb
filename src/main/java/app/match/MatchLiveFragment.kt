/*
 * The presenter, injected with this fragment as its view, drives the screen. onViewCreated asks
 * for the status and the ad. showHeader starts the event subscription once the status is LIVE.
 * Each pushed event becomes a text row at the top of the list. A section zero view shows load
 * errors and retries loadMatchStatus, and onDestroy releases the presenter.
 */
package app.match

import admodel.AdModel
import analytics.AnalyticsAction
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.base.BaseFragment
import app.di10.MatchModule
import app.match.presenter.MatchPresenter
import app.match.presenter.MatchView
import event.MatchEvent
import match.R
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import status.MatchStatus
import status.MatchStatusModel
import zeroview.ZeroViewHolder
import zeroview.sectionZeroView

/**
 * The match screen's live head: the status (loadMatchStatus), the live events of a LIVE match
 * (subscribeMatchEvents, newest first) and the "bet and watch" ad (loadCustomAd).
 */
class MatchLiveFragment : BaseFragment(), MatchView {
    private val matchId by lazy { arguments?.getString("id") as String }
    private val presenter: MatchPresenter by inject { parametersOf(this) }
    private lateinit var zeroViewHolder: ZeroViewHolder

    override fun getLayoutRes(): Int = R.layout.fragment_match_live

    override fun getMenuItems(): List<Module> = listOf(MatchModule.module)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The retry action reloads only the status, not the ad.
        zeroViewHolder = sectionZeroView(view.findViewById(R.id.header)) { presenter.loadMatchStatus(matchId) }
        presenter.loadMatchStatus(matchId)
        presenter.loadCustomAd()
    }

    override fun showLoading(loading: Boolean) = Unit

    /**
     * The error reaches the zero view only when loading is true; otherwise the zero view is given
     * null.
     */
    override fun showError(loading: Boolean, error: Throwable?) = zeroViewHolder.update(error.takeIf { loading })

    override fun showHeader(model: MatchStatusModel) {
        val root = view ?: return
        root.findViewById<View>(R.id.liveText).isVisible = model.status == MatchStatus.LIVE
        // The subscription uses the status model's id, not the matchId argument.
        if (model.status == MatchStatus.LIVE) presenter.subscribeMatchEvents(model.id)
    }

    override fun showMatchEvent(matchId: String, event: MatchEvent) {
        val events = view?.findViewById<LinearLayout>(R.id.liveEvents) ?: return
        events.addView(TextView(context).apply {
            // A missing minute shows as 0. The scorer's name replaces the event name when the
            // details carry one. For example, a goal at 45 reads as match_minute formatted with
            // 45, followed by the scorer's name.
            text = getString(R.string.match_minute, event.minute ?: 0) + " " + (event.details?.scorerName ?: event.name)
        }, 0)
    }

    override fun showAd(ad: AdModel) {
        val adView = view?.findViewById<View>(R.id.customAd) ?: return
        adView.isVisible = true
        adView.setOnClickListener { ad.onEvent(AnalyticsAction.CLICK) }
        ad.onEvent(AnalyticsAction.VIEW)
    }

    override fun onDestroy() {
        presenter.release()
        super.onDestroy()
    }
}
