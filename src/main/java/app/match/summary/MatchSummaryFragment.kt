package app.match.summary

import admodel.AdModel
import ads2.BettingWidgetType
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.base.Navigator
import app.di10.MatchModule
import app.match.presenter.MatchPresenter
import app.match.presenter.MatchView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.FragmentMatchStatisticBinding
import details.MatchDetails
import match.R
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import push.AnalyticsEvent
import sj.MatchSummaryParam
import status.MatchStatus
import status.MatchStatusModel
import zeroview.ZeroViewHolder
import zeroview.sectionZeroView

/**
 * The match screen's summary section: MatchPresenter.loadMatchSummary (for the match's season, from its status) into
 * MatchSummaryAdapter, with the presenter's bet-and-watch ad (loadCustomAd) on a future match's teaser. A teaser opens its
 * match, a player his screen, the chat teaser and discuss row the match chat, an odds banner its bookmaker's link, the
 * bet-and-watch ad its link (AdMapper maps none for any ad, so a tap clicks the ad itself and opens nothing); shows and taps of the betting widgets
 * and head-to-head are reported.
 */
class MatchSummaryFragment : BaseFragment(), MatchView {
    private val viewBinding: FragmentMatchStatisticBinding by viewBinding(FragmentMatchStatisticBinding::bind)
    private val matchId by lazy { arguments?.getString("id") as String }
    private val presenter: MatchPresenter by inject { parametersOf(this) }
    private val navigator: Navigator by inject()
    private lateinit var zeroViewHolder: ZeroViewHolder
    private var details: MatchDetails? = null
    private val summaryAdapter by lazy {
        val openChat = { startScreen(navigator.getChatScreenIntent(matchId, null)) }
        MatchSummaryAdapter(
            onMatchListener = { startScreen(navigator.getMatchScreenIntent(it.id, it.status == MatchStatus.LIVE)) },
            discussListener = openChat,
            chatListener = openChat,
            // An action row brings the match screen's statistics or season calendar section into view.
            actionListener = { action ->
                val section = if (action == MatchSummaryAction.SEE_FULL_STATS) R.id.statisticSection else R.id.seasonMatchesSection
                parentFragment?.view?.findViewById<View>(section)?.let { it.parent.requestChildFocus(it, it) }
            },
            onNotifyListener = { sendEvent(AnalyticsEvent.ERROR_NOTIFY_US.withText(it)) },
            onPlayerClickListener = { player -> player?.let { startScreen(navigator.getPlayerScreenIntent(it.id)) } },
            onShowHeadToHeadListener = { sendEvent(AnalyticsEvent.HEAD_TO_HEAD.toParams("show")) },
            onShowHeadToHeadLastItemListener = { sendEvent(AnalyticsEvent.HEAD_TO_HEAD.toParams("show_last")) },
            // A banner hands on its bookmaker's link.
            onClickBettingListener = { url, status ->
                openLink(url)
                sendEvent(bettingEvent("click", status, BettingWidgetType.BETTING_ODDS))
            },
            onShowBettingListener = { status, type -> sendEvent(bettingEvent("show", status, type)) },
            customAdBettingClickListener = { link ->
                openLink(link)
                sendEvent(bettingEvent("click", details?.info?.status, BettingWidgetType.BET_AND_WATCH))
            }
        )
    }

    override fun getLayoutRes(): Int = R.layout.fragment_match_statistic

    override fun getMenuItems(): List<Module> = listOf(MatchModule.module)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        viewBinding.recyclerView.adapter = summaryAdapter
        zeroViewHolder = sectionZeroView(viewBinding.header.root) { presenter.loadMatchStatus(matchId) }
        presenter.loadMatchStatus(matchId)
        presenter.loadCustomAd()
    }

    /** The holders hand on a missing link as "": nothing opens. */
    private fun openLink(url: String) {
        if (url.isNotEmpty()) startScreen(navigator.getWebViewScreenIntent(url))
    }

    /** The bet-and-watch ad goes on the teaser: the summary is shown again with it. */
    override fun showAd(ad: AdModel) {
        details?.let { showSummary(it) }
    }

    /** The summary is asked for the match's season, which its status names. */
    override fun showHeader(model: MatchStatusModel) = presenter.loadMatchSummary(matchId, MatchSummaryParam(null, model.seasonId))

    override fun showLoading(loading: Boolean) {
        if (view != null) viewBinding.progress.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showError(loading: Boolean, error: Throwable?) = zeroViewHolder.update(error.takeIf { loading })

    override fun showSummary(summary: MatchDetails?, error: Throwable?) {
        if (view == null) return
        details = summary
        showError(summary == null, error)
        summaryAdapter.updateItems(summary?.toSummaryItems(requireContext()).orEmpty().onEach { (it as? MatchSummaryTeaserModel)?.ad = presenter.customAd })
    }

    /** A poll's odds come with the match's stored details: the summary is shown again with them. */
    override fun onUpdateBettingOdds(match: MatchDetails) = showSummary(match)

    override fun onDestroy() {
        presenter.release()
        super.onDestroy()
    }
}

/** A betting widget's show or tap, as analytics takes it. */
fun bettingEvent(action: String, status: MatchStatus?, type: BettingWidgetType) =
    AnalyticsEvent.BETTING_WIDGET.toParams(action) + mapOf("type" to type.name.lowercase(), "status" to status?.name?.lowercase())
