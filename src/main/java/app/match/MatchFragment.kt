/*
 * Hosts the match screen's six section fragments in fixed containers. Five of them get this
 * fragment's own arguments, and the statistics section gets only the match id. All six are added
 * in a single transaction, and only on first creation.
 */
package app.match

import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.match.statistic.MatchStatisticFragment
import app.match.summary.MatchSummaryFragment
import app.matchlist.OtherMatchesFragment
import app.matches.SeasonMatchesFragment
import lineup.MatchLineupFragment
import match.R
import org.koin.core.module.Module

/** The match screen: its sections (live head, statistics, lineup, summary, other matches of the tour, the season calendar) one under another, each its own fragment. */
class MatchFragment : BaseFragment() {
    /**
     * Reading the id throws if the arguments hold no "id" string, because the cast to String does
     * not accept null.
     */
    private val matchId by lazy { arguments?.getString("id") as String }

    override fun getLayoutRes() = R.layout.fragment_match

    override fun getMenuItems(): List<Module> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a restore the child manager recreates the sections itself, so adding them again
        // would stack duplicates; commitNow attaches them before this method returns.
        if (savedInstanceState == null) childFragmentManager.beginTransaction()
            .add(R.id.liveSection, MatchLiveFragment().apply { arguments = this@MatchFragment.arguments })
            .add(R.id.statisticSection, MatchStatisticFragment.newInstance(matchId))
            .add(R.id.lineupSection, MatchLineupFragment().apply { arguments = this@MatchFragment.arguments })
            .add(R.id.summarySection, MatchSummaryFragment().apply { arguments = this@MatchFragment.arguments })
            .add(R.id.otherMatchesSection, OtherMatchesFragment().apply { arguments = this@MatchFragment.arguments })
            .add(R.id.seasonMatchesSection, SeasonMatchesFragment().apply { arguments = this@MatchFragment.arguments })
            .commitNow()
    }
}
