/*
 * Screen that loads and lists statistics for one fixed team id. onViewCreated wires
 * pull-to-refresh, the RecyclerView with a TeamStatisticsAdapter and the zero view, then asks the
 * presenter to load. The presenter receives this fragment as its TeamView through Koin parameters,
 * and the showProgress, showError and showTeamStatistics callbacks update the layout. Adapter
 * callbacks turn row actions into analytics events or screens opened through the Navigator.
 */
package team.statistics

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.base.Navigator
import by.kirich1409.viewbindingdelegate.viewBinding
import core.R as CoreR
import app.di3.module as appModuleHolder
import di.StatisticsModuleHolder
import etalon.sports.ru.team.databinding.FragmentTeamBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import push.AnalyticsEvent
import push.ScreenEvent
import zeroview.ZeroViewHolder
import java.util.Locale

class TeamFragment : BaseFragment(), TeamView {

    private val viewBinding by viewBinding(FragmentTeamBinding::bind)

    private val navigator by inject<Navigator>()

    private val presenter by inject<TeamStatisticsPresenter> { parametersOf(this) }

    /**
     * Built lazily on first use in onViewCreated; the six callbacks handle, in order, a standing
     * switch, a full-standing click, a player page switch, the offline screen, an error report and
     * a player click. A missing season id becomes an empty string.
     */
    private val adapter by lazy {
        TeamStatisticsAdapter({
            sendEvent(AnalyticsEvent.SWITCH_STANDING.withValue(it.season?.id ?: ""))
        }, {
            startActivity(navigator.getStatScreenIntent(it.season?.id ?: ""))
        }, {
            // Takes the first achievement type of the selected player, so that player must have at
            // least one achievement or first() throws.
            sendEvent(
                AnalyticsEvent.SWITCH_PLAYER
                    .withValue(it.achievements.first().type.name.lowercase(Locale.getDefault()))
            )
        }, {
            startActivity(navigator.getOfflineScreenIntent())
        }, {
            sendEvent(AnalyticsEvent.ERROR_NOTIFY_US.withValue(it))
        }, {
            startActivity(navigator.getPlayerScreenIntent(it))
        })
    }

    private lateinit var zeroViewHolder: ZeroViewHolder

    override val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun getLayoutRes() = R.layout.fragment_team

    override fun getMenuItems() = listOf(appModuleHolder, StatisticsModuleHolder.module)

    override fun getAnalyticsParams() = ScreenEvent.TEAM.withId("paris_saint_germain")

    override fun onHidden() = trackScreen()

    override fun showProgress(show: Boolean) {
        // View callbacks may arrive after the view is gone, so each update checks for a live,
        // attached view first.
        if (view != null && !isDetached) {
            viewBinding.progress.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun showError(show: Boolean, throwable: Throwable?) {
        if (view == null || isDetached) return
        with(viewBinding) {
            // Ends the pull-to-refresh spinner; a failed load shows its error (with Try again) in the zero view.
            if (swipeRefreshLayout.isRefreshing) swipeRefreshLayout.isRefreshing = false
            if (show) zeroViewHolder.update(throwable) else zeroViewHolder.hide()
        }
    }

    override fun sendEvent(event: Map<String, Any?>) = analytics.logEvent(event, getAnalyticsParams())

    override fun onDestroy() {
        presenter.release()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(
                    activity as Context,
                    CoreR.color.accent
                )
            )
            swipeRefreshLayout.setOnRefreshListener { onPullToRefresh() }
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = adapter
            // zeroViewHolder is lateinit and used by showError and showTeamStatistics, so it is
            // created before the first reloadTeam call below.
            zeroViewHolder = ZeroViewHolder(
                zeroView.root,
                onTryAgain = { reloadTeam() },
                onNotifyUs = { sendEvent(AnalyticsEvent.ERROR_NOTIFY_US.withValue(it)) }
            )
        }
        reloadTeam()
    }

    private fun onPullToRefresh() {
        // Only a user pull is logged as PTR; Try again and the first load call reloadTeam
        // directly.
        sendEvent(AnalyticsEvent.PTR.toMap())
        reloadTeam()
    }

    private fun reloadTeam() {
        presenter.getTeamStatistic("paris_saint_germain")
    }

    override fun showTeamStatistics(teamStatisticList: List<Any>) {
        if (view != null && !isDetached) {
            with(viewBinding) {
                // A successful load clears both the refresh spinner and any error shown in the
                // zero view before the list items are replaced.
                swipeRefreshLayout.isRefreshing = false
                zeroViewHolder.hide()
                adapter.updateItems(teamStatisticList)
            }
        }
    }
}
