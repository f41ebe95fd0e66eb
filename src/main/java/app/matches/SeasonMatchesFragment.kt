/*
 * Shows the season calendar for the match named by the "id" argument, and builds the match-row
 * adapter it uses. Loading takes two steps through MatchPresenter. loadMatchStatus delivers the
 * status to showHeader, whose season id starts loadMatchListBySeason, and the list comes back in
 * showMatchesByTeamSeasons. A retry from the zero view starts again from the status.
 * matchRowsAdapter gives each row kind its own delegate and sends every odds tap to a web screen
 * and to analytics.
 */
package app.matches

import ads2.BettingWidgetType
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.base.Navigator
import app.di10.MatchModule
import app.match.presenter.MatchPresenter
import app.match.presenter.MatchView
import app.match.summary.bettingEvent
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import databinding.FragmentMatchStatisticBinding
import match.R
import matches.MatchModel2
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import placeholder.PlaceholderAdapter
import status.MatchStatus
import status.MatchStatusModel
import zeroview.ZeroViewHolder
import zeroview.sectionZeroView

/** The match screen's season calendar: the match's season (from its status) into loadMatchListBySeason, one row per status; a match opens its screen. */
class SeasonMatchesFragment : BaseFragment(), MatchView {
    private val viewBinding: FragmentMatchStatisticBinding by viewBinding(FragmentMatchStatisticBinding::bind)
    /**
     * Read on first use; a missing "id" makes the cast throw.
     */
    private val matchId by lazy { arguments?.getString("id") as String }
    private val presenter: MatchPresenter by inject { parametersOf(this) }
    private val navigator: Navigator by inject()
    private lateinit var zeroViewHolder: ZeroViewHolder

    private val seasonAdapter by lazy { matchRowsAdapter(navigator) { startScreen(navigator.getMatchScreenIntent(it.id)) } }

    override fun getLayoutRes(): Int = R.layout.fragment_match_statistic

    override fun getMenuItems(): List<Module> = listOf(MatchModule.module)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        viewBinding.recyclerView.adapter = seasonAdapter
        zeroViewHolder = sectionZeroView(viewBinding.header.root) { presenter.loadMatchStatus(matchId) }
        presenter.loadMatchStatus(matchId)
    }

    override fun showHeader(model: MatchStatusModel) {
        // Without a season id nothing is loaded and the rows stay empty.
        model.seasonId?.let { presenter.loadMatchListBySeason(listOf(it)) }
    }

    override fun showLoading(loading: Boolean) {
        if (view != null) viewBinding.progress.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * The error reaches the zero view only while loading is true; otherwise it gets null.
     */
    override fun showError(loading: Boolean, error: Throwable?) = zeroViewHolder.update(error.takeIf { loading })

    override fun showMatchesByTeamSeasons(matchList: List<MatchModel2>, error: Throwable?) {
        if (view == null) return
        // The rows are replaced by matchList even when an error is shown.
        showError(error != null, error)
        seasonAdapter.items = matchList
        seasonAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        presenter.release()
        super.onDestroy()
    }
}

/**
 * app/matches' rows of [MatchModel2]s, one per status; a tap hands the match to [open]. A row's odds open their bookmaker's
 * link (future, live and not-started rows hand on the link, the others the bookmaker's id); their shows and taps are reported.
 */
@Suppress("UNCHECKED_CAST")
fun BaseFragment.matchRowsAdapter(navigator: Navigator, open: (MatchModel2) -> Unit): ListDelegationAdapter<List<Any>> {
    // Declared lateinit so that the click lambda reads the adapter's current items; it is assigned
    // below, before any row can be bound.
    lateinit var rows: ListDelegationAdapter<List<Any>>
    // A tap hands on either a link or a bookmaker id. The string is looked up as a bet's details
    // id among the shown MatchModel2 rows and replaced by that bet's url; with no match it is used
    // as the link itself. For example, "b1" that matches a bet opens that bet's url. An empty
    // string opens nothing, but the tap is still reported.
    val click = { bookmaker: String, status: MatchStatus ->
        val url = rows.items.orEmpty().filterIsInstance<MatchModel2>().flatMap { it.bets }.firstOrNull { it?.details?.id == bookmaker }?.details?.url ?: bookmaker
        if (url.isNotEmpty()) startScreen(navigator.getWebViewScreenIntent(url))
        sendEvent(bettingEvent("click", status, BettingWidgetType.BETTING_ODDS))
    }
    val show = { status: MatchStatus -> sendEvent(bettingEvent("show", status, BettingWidgetType.BETTING_ODDS)) }
    // Rows that no delegate claims fall to the placeholder. The casts on two delegates are why the
    // unchecked-cast warning is suppressed.
    rows = ListDelegationAdapter(
        AdapterDelegatesManager<List<Any>>()
            .addDelegate(FutureMatchAdapter(open, {}, click, show))
            .addDelegate(LiveMatchAdapter(open, {}, click, show))
            .addDelegate(NotStartedMatchDelegate(open, click, show))
            .addDelegate(PostponedMatchesDelegate(open, click, show) as AdapterDelegate<List<Any>>)
            .addDelegate(ResultMatchesDelegate(open, click, show) as AdapterDelegate<List<Any>>)
            .addDelegate(UnknownMatchDelegate())
            .setFallbackDelegate(PlaceholderAdapter())
    ).apply { items = emptyList() }
    return rows
}
