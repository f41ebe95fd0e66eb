/*
 * Tests MatchPresenter.loadMatchSummary with a stub repository and view that record, in order,
 * what the presenter subscribes to and shows. The io and main schedulers are swapped for
 * trampoline, so the whole chain runs inside loadMatchSummary on the test thread. Every member not
 * stubbed throws, through proxy objects, so any other call fails the test. The Rx plugins and Koin
 * are reset after each test.
 */
package app.match.summary

import app.match.presenter.MatchPresenter
import app.match.presenter.MatchRepository
import app.match.presenter.MatchView
import details.MatchDetails
import details.MatchInfo
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import status.MatchStatus

/** loadMatchSummary: only a live match starts the odds polling (stopped on release) and, from an hour before kick-off, the event subscription. */
@RunWith(RobolectricTestRunner::class)
class SummaryLiveBranchTest {

    @After
    fun stop() {
        RxJavaPlugins.reset(); RxAndroidPlugins.reset(); stopKoin()
    }

    /**
     * Shared by the stubs and the tests; presenter clears it, so it holds only the current load's
     * events.
     */
    private val started = mutableListOf<String>()

    /** Loads the summary of m1 with [status] and [kickOff], whose odds come from [bets]; [started] records what it starts and shows. */
    private fun presenter(status: MatchStatus, kickOff: Long, bets: (MatchDetails) -> Flowable<MatchDetails> = { Flowable.never() }): MatchPresenter {
        started.clear()
        // Trampoline runs work at once on the calling thread, which makes the order in started
        // fixed.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val details = MatchDetails("m1", MatchInfo(status, kickOff), null, emptyList(), emptyList(), null)
        // Delegating to UnusedRepository makes every method except the three overridden here
        // throw.
        val repository = object : MatchRepository by UnusedRepository {
            override fun getMatchByKey(value: matches.MatchKey) = Single.just(details)
            // doOnSubscribe records the subscription itself, so odds is logged even when bets
            // never emits.
            override fun getMatchBets(matchId: String) = bets(details).doOnSubscribe { started += "odds" }
            override fun getMatchEvents(matchId: String) = Flowable.never<event.MatchEvent>().doOnSubscribe { started += "events" }
        }
        val view = object : MatchView {
            override fun showLoading(loading: Boolean) = Unit
            override fun showError(loading: Boolean, error: Throwable?) = Unit
            override fun showSummary(summary: MatchDetails?, error: Throwable?) { started += "summary" }
            override fun onUpdateBettingOdds(match: MatchDetails) { started += "poll" }
        }
        // The load runs here, before the presenter is returned.
        return MatchPresenter(repository, UnusedAds, view).apply { loadMatchSummary("m1", null) }
    }

    private fun load(status: MatchStatus, kickOff: Long): List<String> {
        // Released at once, so only what the load starts on the spot is recorded.
        presenter(status, kickOff).release()
        return started
    }

    /**
     * Now in seconds, the unit kick-off times are given in here.
     */
    private val now get() = System.currentTimeMillis() / 1000

    @Test
    fun aLiveMatchStartsOddsAndNearKickOffEventsAFinishedOneNothing() {
        // A live match kicking off now starts both odds and events.
        assertEquals(listOf("summary", "odds", "events"), load(MatchStatus.LIVE, now))
        // Two hours ahead is more than an hour before kick-off, so odds start but events do not.
        assertEquals(listOf("summary", "odds"), load(MatchStatus.LIVE, now + 7200))
        // A finished match only shows its summary.
        assertEquals(listOf("summary"), load(MatchStatus.RESULT, now))
    }

    @Test
    fun oddsPollingStopsOnRelease() {
        val clock = io.reactivex.schedulers.TestScheduler()
        // Odds emit every 30 seconds on a test clock that moves only when advanced.
        val presenter = presenter(MatchStatus.LIVE, now + 7200) { details -> Flowable.interval(30, java.util.concurrent.TimeUnit.SECONDS, clock).map { details } }
        // One tick, so poll is recorded once.
        clock.advanceTimeBy(30, java.util.concurrent.TimeUnit.SECONDS)
        presenter.release()
        // The 90 seconds after release would be three more ticks; none reach the view.
        clock.advanceTimeBy(90, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(listOf("summary", "odds", "poll"), started)
    }

    /**
     * A dynamic proxy implements the interface with a handler that throws on every call.
     */
    private object UnusedRepository : MatchRepository by (java.lang.reflect.Proxy.newProxyInstance(
        MatchRepository::class.java.classLoader, arrayOf(MatchRepository::class.java)
    ) { _, _, _ -> error("unused") } as MatchRepository)

    /**
     * These loads are not expected to touch the ad provider; any call to it fails the test.
     */
    private object UnusedAds : ads3.AdProvider by (java.lang.reflect.Proxy.newProxyInstance(
        ads3.AdProvider::class.java.classLoader, arrayOf(ads3.AdProvider::class.java)
    ) { _, _, _ -> error("unused") } as ads3.AdProvider)
}
