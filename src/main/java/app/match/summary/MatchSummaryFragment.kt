package app.match.summary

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
import hf.ErrorItem
import match.R
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import push.AnalyticsEvent
import status.MatchStatus

/**
 * The match screen's summary section: MatchPresenter.loadMatchSummary into MatchSummaryAdapter. A
 * teaser opens its match, a player his screen, the chat teaser and discuss row the match chat.
 */
class MatchSummaryFragment : BaseFragment(), MatchView {
    private val viewBinding: FragmentMatchStatisticBinding by viewBinding(FragmentMatchStatisticBinding::bind)
    private val matchId by lazy { arguments?.getString("id") as String }
    private val presenter: MatchPresenter by inject { parametersOf(this) }
    private val navigator: Navigator by inject()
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
            onShowHeadToHeadListener = {},
            onShowHeadToHeadLastItemListener = {},
            onClickBettingListener = { _, _ -> },
            onShowBettingListener = { _, _ -> },
            customAdBettingClickListener = {}
        )
    }

    override fun getLayoutRes(): Int = R.layout.fragment_match_statistic

    override fun getMenuItems(): List<Module> = listOf(MatchModule.module)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        viewBinding.recyclerView.adapter = summaryAdapter
        presenter.loadMatchSummary(matchId, null)
    }

    override fun showLoading(loading: Boolean) {
        if (view != null) viewBinding.progress.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showError(loading: Boolean, error: Throwable?) = Unit

    override fun showSummary(summary: MatchDetails?, error: Throwable?) {
        if (view == null) return
        summaryAdapter.updateItems(listOfNotNull(error?.let(::ErrorItem)) + summary?.toSummaryItems(requireContext()).orEmpty())
    }

    /** A poll's odds come with the match's stored details: the summary is shown again with them. */
    override fun onUpdateBettingOdds(match: MatchDetails) = showSummary(match)

    override fun onDestroy() {
        presenter.release()
        super.onDestroy()
    }
}
