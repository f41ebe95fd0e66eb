package etalon.sports.ru.match

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.Navigator
import app.betting.ui.BettingLargeBannerViewHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.yandex.metrica.YandexMetrica
import etalon.sports.ru.MainActivity
import etalon.sports.ru.auth.waitFor
import etalon.sports.ru.startServer
import etalon.sports.ru.stopApp
import etalon.sports.ru.team.open
import etalon.sports.ru.team.tap
import etalon.sports.ru.team.texts
import etalon.sports.ru.team.touch
import etalon.sports.ru.team.views
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import matches.MatchModel2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The live match m7's summary shows its bookmakers' odds banners (the 30 s poll brings changed odds); a match row shows its bookmaker's text. */
@RunWith(RobolectricTestRunner::class)
class MatchOddsTest {

    @After
    fun stop() {
        RxJavaPlugins.reset(); stopApp("bets_enabled")
    }

    /**
     * Each of m7's two bookmakers has its banner with its bonus text and odds; shows and taps are reported, a tap opens that
     * bookmaker's link, and the 30 s poll brings changed odds.
     */
    @Test
    fun eachBannerShowsItsBookmakersTextAndOddsATapOpensItsLinkAndTheNextPollsChange() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        YandexMetrica.events.clear()
        val server = startServer()
        val activity = open(GlobalContext.get().get<Navigator>().getMatchScreenIntent("m7", true, "main")) { texts -> texts.count { "EUR" in it } == 2 }
        val list = activity.findViewById<View>(match.R.id.summarySection).findViewById<RecyclerView>(match.R.id.recyclerView)
        val banners = { views(list).filter { it.parent == list && list.getChildViewHolder(it) is BettingLargeBannerViewHolder } }
        assertEquals(listOf("Bonus up to 100 EUR", "Free bet 20 EUR"), banners().map { banner -> texts(banner).first { "EUR" in it }.trim() })
        val first = banners().flatMap(::texts)
        assertTrue(first.toString(), first.any { it.endsWith("1.85") } && first.any { it.endsWith("4.2") })
        val opened = banners().map { tap(it); shadowOf(activity).nextStartedActivity }
        assertEquals(listOf(Intent.ACTION_VIEW to "https://bets.example/match/m7", Intent.ACTION_VIEW to "https://bk2.example/m7"), opened.map { it.action to it.dataString })
        val reported = YandexMetrica.events.map { it.second }.filter { "betting_widget" in it }
        assertTrue(reported.toString(), listOf("show", "click").all { action -> reported.any { "\"action\":\"$action\"" in it && "betting_odds" in it } })

        server.store.change("query.stat_match[id=m7].bettingOdds", JsonParser.parseString("""[{"__typename": "BettingMatchOddsEntry",
            "hxa": {"__typename": "BettingMatchOddsHXA", "h": 2.1, "x": 3.4, "a": 3.5}, "bookmaker": {"__typename": "BettingBookmaker",
            "id": "bk1", "matchWidget": {"__typename": "BettingMatchWidget", "url": "bk1-match-m7", "primaryColor": "#1E88E5"}}}]"""))
        clock.advanceTimeBy(30, TimeUnit.SECONDS)
        waitFor { banners().flatMap(::texts).any { it.endsWith("2.1") } }
        server.shutdown()
        val next = banners().flatMap(::texts)
        assertTrue(next.toString(), next.any { it.endsWith("2.1") } && next.any { it.endsWith("3.5") })
    }

    /**
     * With bets on, each match of the day's row (m1 finished, m9 not started) shows its bookmaker's bonus text, not the
     * bookmaker's id and link; a tap on it opens that row's link.
     */
    @Test
    fun aMatchRowShowsItsBookmakersTextAndATapOpensItsLink() {
        val server = startServer()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("bets_enabled" to true))
        for (id in listOf("m1", "m9")) server.store.change("query.stat_team[id=paris_saint_germain].currentTournaments[id=ligue1].currentSeason.matches[id=$id].bettingOdds",
            JsonParser.parseString("""[{"__typename": "BettingMatchOddsEntry", "bookmaker": {"__typename": "BettingBookmaker", "id": "bk1", "matchWidget":
            {"__typename": "BettingMatchWidget", "url": "https://bets.example/match/$id", "bonusButton": true, "bonusButtonText": "Bonus up to 100 EUR"}}}]"""))
        // m9 kicks off in an hour: the launcher's matches of the day are it and the two finished before it.
        server.store.change("query.stat_team[id=paris_saint_germain].currentTournaments[id=ligue1].currentSeason.matches[id=m9].scheduledAtStamp",
            JsonPrimitive(System.currentTimeMillis() / 1000 + 3600))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val row = activity.findViewById<View>(etalon.sports.ru.R.id.matchTeaser)
        val odds = { waitFor { views(row).any { it.id == match.R.id.ltBetting && it.isShown } }; views(row).filter { it.id == match.R.id.ltBetting && it.isShown } }
        fun openLink(betting: View): String? {
            assertEquals("Bonus up to 100 EUR", texts(betting).single { "EUR" in it })
            assertTrue(texts(betting).toString(), texts(betting).none { "bk1" in it || "https" in it })
            tap(betting)
            return shadowOf(activity).nextStartedActivity.dataString
        }
        val first = openLink(odds().first())
        repeat(10) { if ("Nice" !in texts(row)) touch(row, dx = -row.width) }
        assertEquals(listOf("https://bets.example/match/m1", "https://bets.example/match/m9"), listOf(first, openLink(odds().last())))
        // A row bound to a finished match without odds and then, as a recycled row is, to m1 shows m1's odds.
        val adapter = (row as RecyclerView).adapter as ListDelegationAdapter<List<Any>>
        val ids = adapter.items!!.map { (it as MatchModel2).id }
        val holder = adapter.createViewHolder(row, adapter.getItemViewType(ids.indexOf("m1")))
        listOf(ids.indexOfFirst { it != "m1" && it != "m9" }, ids.indexOf("m1")).forEach { adapter.bindViewHolder(holder, it) }
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(match.R.id.ltBetting).visibility)
        server.shutdown()
    }
}
