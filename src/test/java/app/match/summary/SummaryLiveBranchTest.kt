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

    private val started = mutableListOf<String>()

    private fun load(status: MatchStatus, kickOff: Long): List<String> {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val details = MatchDetails("m1", MatchInfo(status, kickOff), null, emptyList(), emptyList(), null)
        val repository = object : MatchRepository by UnusedRepository {
            override fun getMatchByKey(value: matches.MatchKey) = Single.just(details)
            override fun getMatchBets(matchId: String) = Flowable.never<MatchDetails>().doOnSubscribe { started += "odds" }
            override fun getMatchEvents(matchId: String) = Flowable.never<event.MatchEvent>().doOnSubscribe { started += "events" }
        }
        val view = object : MatchView {
            override fun showLoading(loading: Boolean) = Unit
            override fun showError(loading: Boolean, error: Throwable?) = Unit
            override fun showSummary(summary: MatchDetails?, error: Throwable?) { started += "summary" }
        }
        MatchPresenter(repository, UnusedAds, view).apply { loadMatchSummary("m1", null); release() }
        return started
    }

    private val now get() = System.currentTimeMillis() / 1000

    @Test
    fun liveMatchStartsOddsAndEvents() = assertEquals(listOf("summary", "odds", "events"), load(MatchStatus.LIVE, now))

    @Test
    fun liveMatchFarFromKickOffGetsNoEvents() = assertEquals(listOf("summary", "odds"), load(MatchStatus.LIVE, now + 7200))

    @Test
    fun finishedMatchStartsNothing() = assertEquals(listOf("summary"), load(MatchStatus.RESULT, now))

    @Test
    fun oddsPollingStopsOnRelease() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val clock = io.reactivex.schedulers.TestScheduler()
        val details = MatchDetails("m7", MatchInfo(MatchStatus.LIVE, now + 7200), null, emptyList(), emptyList(), null)
        val repository = object : MatchRepository by UnusedRepository {
            override fun getMatchByKey(value: matches.MatchKey) = Single.just(details)
            override fun getMatchBets(matchId: String) = Flowable.interval(30, java.util.concurrent.TimeUnit.SECONDS, clock).map { details }
        }
        val view = object : MatchView {
            override fun showLoading(loading: Boolean) = Unit
            override fun showError(loading: Boolean, error: Throwable?) = Unit
            override fun onUpdateBettingOdds(match: MatchDetails) { started += "poll" }
        }
        val presenter = MatchPresenter(repository, UnusedAds, view).apply { loadMatchSummary("m7", null) }
        clock.advanceTimeBy(30, java.util.concurrent.TimeUnit.SECONDS)
        presenter.release()
        clock.advanceTimeBy(90, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(listOf("poll"), started)
    }

    private object UnusedRepository : MatchRepository by (java.lang.reflect.Proxy.newProxyInstance(
        MatchRepository::class.java.classLoader, arrayOf(MatchRepository::class.java)
    ) { _, _, _ -> error("unused") } as MatchRepository)

    private object UnusedAds : ads3.AdProvider by (java.lang.reflect.Proxy.newProxyInstance(
        ads3.AdProvider::class.java.classLoader, arrayOf(ads3.AdProvider::class.java)
    ) { _, _, _ -> error("unused") } as ads3.AdProvider)
}
