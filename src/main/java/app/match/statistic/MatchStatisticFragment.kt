/*
 * Shows one match's statistics as a list of rows and acts as the MatchView that the injected
 * presenter calls back. Loading starts once the view is created and again on each pull-to-refresh.
 * The presenter answers through showLoading, showError and showStatistic, and each of these
 * returns early once the view is gone. A result with statistics on both sides becomes a fixed
 * sequence of header and statistic rows. A missing side switches the zero view to its empty state,
 * and a missing match switches it to an error state. The presenter is released in onDestroy.
 */
package app.match.statistic

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.FragmentMatchStatisticBinding
import errorcallback.ErrorCallback
import errorhandling.handleError
import errors.ErrorModel
import etalon.sports.ru.extension.safeLet
import app.match.presenter.MatchPresenter
import app.match.presenter.MatchView
import match.R
import model.MatchStatistic
import model.StatisticValues
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import app.di10.MatchModule
import push.AnalyticsEvent
import push.ScreenEvent
import zeroview.ZeroViewHolder

class MatchStatisticFragment : BaseFragment(), MatchView {
    companion object Factory {
        /**
         * The match id travels in the arguments bundle under "id", which matchId reads back
         * lazily.
         */
        fun newInstance(matchId: String): MatchStatisticFragment {
            val ret = MatchStatisticFragment()
            val args = Bundle()
            args.putString("id", matchId)
            ret.arguments = args
            return ret
        }
    }

    private val viewBinding: FragmentMatchStatisticBinding by viewBinding(FragmentMatchStatisticBinding::bind)
    /**
     * Set in onViewCreated, so showError and updateZeroView must not run before the view exists.
     */
    private lateinit var zeroViewHolder: ZeroViewHolder

    /**
     * The cast throws on first use if the arguments hold no "id" string, for example when the
     * fragment was not built through newInstance.
     */
    private val matchId by lazy { arguments?.getString("id") as String }
    /**
     * Error rows' notify action tracks ERROR_NOTIFY_US with the row's text.
     */
    private val statisticAdapter by lazy { MatchStatisticAdapter(onNotifyListener = { sendEvent(AnalyticsEvent.ERROR_NOTIFY_US.withText(it)) }) }
    /**
     * Koin gets this fragment as a parameter, so the presenter can report back to this MatchView.
     */
    private val statisticPresenter: MatchPresenter by inject { parametersOf(this) }


    override fun getLayoutRes(): Int = R.layout.fragment_match_statistic
    private fun loadStatistic() = statisticPresenter.loadMatchStatistic(matchId)

    private fun updateZeroView(showEmpty: Boolean) {
        if (showEmpty) zeroViewHolder.showEmpty() else zeroViewHolder.hide()
    }

    override fun onHidden() = trackScreen()

    override fun showLoading(show: Boolean) {
        // Presenter callbacks can arrive after the view is destroyed, and touching viewBinding
        // then would fail, so the call is dropped.
        if (view == null || isDetached) return
        val visibility = if (show) View.VISIBLE else View.GONE
        viewBinding.progress.visibility = visibility
    }

    override fun showError(show: Boolean, e: Throwable?) {
        if (view == null || isDetached) return
        if (show) {
            // This pass shows HTTP and generic errors; the next shows only network errors.
            e?.let {
                handleError(it, object : ErrorCallback {
                    override fun onNetworkError() {
                    }

                    override fun onHttpError() {
                        zeroViewHolder.showError(it)
                    }

                    override fun onError() {
                        val text = it.message
                        zeroViewHolder.showError(it)
                    }
                })
            }
            e?.let {
                handleError(it, object : ErrorCallback {
                    override fun onHttpError() {
                    }

                    override fun onError() {
                        val text = it.message
                    }

                    override fun onNetworkError() {
                        zeroViewHolder.showNoConnection()
                    }
                })
            }
        } else {
            // Hiding clears whichever error, empty or no-connection state is shown.
            zeroViewHolder.hide()
        }
    }

    /**
     * Screen parameters carry the match id, so every event sent from this screen is tied to the
     * match.
     */
    override fun getAnalyticsParams(): Map<String, Any> = ScreenEvent.MATCH_STATISTIC.toMap(matchId)

    /**
     * Each event is tracked together with the screen parameters from getAnalyticsParams.
     */
    override fun sendEvent(map: Map<String, Any?>) = analytics.track(map, getAnalyticsParams())

    override fun showStatistic(match: MatchStatistic?, error: Throwable?) {
        if (view == null || isDetached) return
        // Stops the pull-to-refresh spinner whatever the result is.
        viewBinding.swipeRefresh.isRefreshing = false
        // A missing statistic on either side shows the empty state; a null match shows the error.
        match?.let { pair ->
            safeLet(pair.home?.statistic, pair.away?.statistic) { home, away ->
                updateZeroView(false)
                // setItems diffs against the previous rows, so a refresh redraws only the rows
                // whose values changed.
                statisticAdapter.run {
                    setItems(createList(pair, home, away, error))
                }
            } ?: updateZeroView(true)
        } ?: showError(true, error)
    }

    override fun onDestroy() {
        // The presenter is released before super.onDestroy.
        statisticPresenter.release()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.run {
            // The first lambda reloads the statistic and the second tracks ERROR_NOTIFY_US with
            // the given text.
            zeroViewHolder = ZeroViewHolder(header.root,
                    { statisticPresenter.loadMatchStatistic(matchId) },
                    { sendEvent(AnalyticsEvent.ERROR_NOTIFY_US.withText(it)) })
            swipeRefresh.setColorSchemeColors(ContextCompat.getColor(activity!!, core.R.color.accent))
            swipeRefresh.setOnRefreshListener { onRefresh() }
            recyclerView.run {
                layoutManager = LinearLayoutManager(activity)
                adapter = statisticAdapter
                // The first load starts right after the adapter is attached, so its result has a
                // list to fill.
                loadStatistic()
            }
        }
    }

    private fun onRefresh() {
        // The pull-to-refresh event is tracked before the reload starts.
        sendEvent(AnalyticsEvent.PTR.toMap())
        loadStatistic()
    }

    override fun getMenuItems(): List<Module> = listOf(MatchModule.module)

    /**
     * Builds rows in a fixed order: an optional ErrorModel, the header, three highlighted rows,
     * then five plain rows. With an error that is 10 rows, without one 9. The error row leads, so
     * the statistics stay visible beneath it.
     */
    private fun createList(pair: MatchStatistic, home: StatisticValues, away: StatisticValues, errorRing: Throwable?): List<Any> {
        val club = pair.home?.team
        // Rows are drawn in the marked colour scheme for this club
        val important = club?.tag == "paris_saint_germain"
        return mutableListOf<Any>().apply {
            errorRing?.let { add(ErrorModel(it)) }
            add(MatchStatisticHeaderModel(home = club?.logo?.url ?: "",
                    away = pair.away?.team?.logo?.url ?: "",
                    goals1 = home.goals,
                    goals2 = away.goals,
                    rowColor = important))
            add(MatchStatisticImportantModel(name = getString(R.string.match_statistic_total_shots),
                    home = home.shotsOnTarget + home.shotsOffTarget,
                    away = away.shotsOnTarget + away.shotsOffTarget,
                    markColor = important))
            add(MatchStatisticImportantModel(name = getString(R.string.match_statistic_shots_on_target),
                    home = home.shotsOnTarget,
                    away = away.shotsOnTarget,
                    markColor = important))
            add(MatchStatisticImportantModel(name = getString(R.string.match_statistic_corners),
                    home = home.corners,
                    away = away.corners,
                    markColor = important))
            add(MatchStatisticModel(name = getString(R.string.match_statistic_fouls),
                    home = home.fouls,
                    away = away.fouls,
                    markColor = important))
            add(MatchStatisticModel(name = getString(R.string.match_statistic_yellow_cards),
                    home = home.yellowCards,
                    away = away.yellowCards,
                    markColor = important))
            add(MatchStatisticModel(name = getString(R.string.match_statistic_red_cards),
                    home = home.redCards,
                    away = away.redCards,
                    markColor = important))
            add(MatchStatisticModel(name = getString(R.string.match_statistic_penalties),
                    home = home.penalties,
                    away = away.penalties,
                    markColor = important))
            add(MatchStatisticModel(name = getString(R.string.match_statistic_offsides),
                    home = home.offsides,
                    away = away.offsides,
                    markColor = important, withMarker = true))
        }
    }
}
