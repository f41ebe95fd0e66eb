package etalon.sports.ru.match

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.base.Navigator
import app.betting.ui.BettingLargeBannerViewHolder
import app.match.summary.MatchSummaryFragment
import com.google.gson.JsonParser
import com.yandex.metrica.YandexMetrica
import etalon.sports.ru.MainActivity
import etalon.sports.ru.startServer
import etalon.sports.ru.team.texts
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The live match m7's summary shows the bookmaker's odds banner; the 30 s poll brings changed odds. */
@RunWith(RobolectricTestRunner::class)
class MatchOddsTest {

    @After
    fun stop() {
        RxJavaPlugins.reset(); stopKoin()
    }

    private fun bannerTexts(list: RecyclerView): List<String> {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(0, 0); list.layout(0, 0, 480, 8000)
            val banner = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
                .filterIsInstance<BettingLargeBannerViewHolder>().firstOrNull()
            if (banner != null) return texts(banner.itemView)
            Thread.sleep(50)
        }
        return emptyList()
    }

    @Test
    fun liveSummaryShowsTheOddsAndTheNextPollsChange() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val server = startServer()
        val intent = GlobalContext.get().get<Navigator>().getMatchScreenIntent("m7", true, "main")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val screen = activity.supportFragmentManager.fragments.first()
        val fragment = screen.childFragmentManager.fragments.filterIsInstance<MatchSummaryFragment>().first()
        val list = fragment.requireView().findViewById<RecyclerView>(match.R.id.recyclerView)
        val first = bannerTexts(list)
        assertTrue(first.toString(), first.any { it.endsWith("1.85") } && first.any { it.endsWith("4.2") })
        server.store.change("query.stat_match[id=m7].bettingOdds", JsonParser.parseString("""[{"__typename": "BettingMatchOddsEntry",
            "hxa": {"__typename": "BettingMatchOddsHXA", "h": 2.1, "x": 3.4, "a": 3.5}, "bookmaker": {"__typename": "BettingBookmaker",
            "id": "bk1", "matchWidget": {"__typename": "BettingMatchWidget", "url": "bk1-match-m7", "primaryColor": "#1E88E5"}}}]"""))
        clock.advanceTimeBy(30, TimeUnit.SECONDS)
        var next = first
        repeat(100) { if (next.none { it.endsWith("2.1") }) next = bannerTexts(list).also { Thread.sleep(50) } }
        server.shutdown()
        assertTrue(next.toString(), next.any { it.endsWith("2.1") } && next.any { it.endsWith("3.5") })
    }

    /** The banner shows the bookmaker's bonus text; its show and a tap are reported, and the tap opens the bookmaker's link. */
    @Test
    fun bannerShowsTheBookmakersTextAndATapOpensItsLink() {
        YandexMetrica.events.clear()
        val server = startServer()
        val intent = GlobalContext.get().get<Navigator>().getMatchScreenIntent("m7", true, "main")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.first().childFragmentManager.fragments.filterIsInstance<MatchSummaryFragment>().first()
        val list = fragment.requireView().findViewById<RecyclerView>(match.R.id.recyclerView)
        val texts = bannerTexts(list)
        server.shutdown()
        assertTrue(texts.toString(), texts.any { it.trim() == "Bonus up to 100 EUR" })
        (0 until list.childCount).map { list.getChildAt(it) }.first { list.getChildViewHolder(it) is BettingLargeBannerViewHolder }.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://bets.example/match/m7", opened.dataString)
        val reported = YandexMetrica.events.map { it.second }.filter { "betting_widget" in it }
        assertTrue(reported.toString(), listOf("show", "click").all { action -> reported.any { "\"action\":\"$action\"" in it && "betting_odds" in it } })
    }
}
