/*
 * Shows a match's lineups in the match screen as a RecyclerView list. On view creation it sets up
 * the adapter and the zero view, then asks the presenter to load the lineup. The presenter calls
 * back into showLoading, showError and showLineup. showLineup turns the lineup into rows, with one
 * club's rows marked, and submits them to the adapter. Tapping a player opens his screen; the
 * adapter's error callback sends an analytics event. The presenter is released when the fragment
 * is destroyed.
 */
package lineup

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
import match.R
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import push.AnalyticsEvent
import zeroview.ZeroViewHolder
import zeroview.sectionZeroView

/** The match screen's lineup section: MatchPresenter.loadMatchLineup into MatchLineupAdapter; a player opens his screen. */
class MatchLineupFragment : BaseFragment(), MatchView {
    private val viewBinding: FragmentMatchStatisticBinding by viewBinding(FragmentMatchStatisticBinding::bind)
    /**
     * Read on first use. A missing "id" argument makes the cast throw.
     */
    private val matchId by lazy { arguments?.getString("id") as String }
    /**
     * The presenter gets this fragment as its view through the injection parameters.
     */
    private val presenter: MatchPresenter by inject { parametersOf(this) }
    private val navigator: Navigator by inject()
    private lateinit var zeroViewHolder: ZeroViewHolder
    private val lineupAdapter by lazy {
        // The first callback sends the error analytics event with the given text. The second opens
        // a tapped player's screen and ignores a null player.
        MatchLineupAdapter({ sendEvent(AnalyticsEvent.ERROR_NOTIFY_US.withText(it)) }) { player ->
            player?.let { startScreen(navigator.getPlayerScreenIntent(it.id)) }
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_match_statistic

    override fun getMenuItems(): List<Module> = listOf(MatchModule.module)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        viewBinding.recyclerView.adapter = lineupAdapter
        // The zero view's retry repeats the same load.
        zeroViewHolder = sectionZeroView(viewBinding.header.root) { presenter.loadMatchLineup(matchId) }
        presenter.loadMatchLineup(matchId)
    }

    override fun showLoading(loading: Boolean) {
        // The check skips calls that arrive while no view exists, because the binding is usable
        // only while a view exists.
        if (view != null) viewBinding.progress.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * The error is passed only while loading is true; otherwise null goes to the zero view.
     */
    override fun showError(loading: Boolean, error: Throwable?) = zeroViewHolder.update(error.takeIf { loading })

    override fun showLineup(lineup: Lineup?, error: Throwable?) {
        // Skips results that arrive while no view exists.
        if (view == null) return
        // An error shows in the zero view (showError).
        lineupAdapter.submitItems(lineup?.toItems("paris_saint_germain").orEmpty())
    }

    override fun onDestroy() {
        // The presenter is released before the base class's teardown.
        presenter.release()
        super.onDestroy()
    }
}
