package etalon.sports.ru.match

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.Navigator
import app.match.summary.MatchSummaryFragment
import app.match.summary.MatchSummaryStandingTeamHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonPrimitive
import com.yandex.metrica.YandexMetrica
import etalon.sports.ru.MainActivity
import etalon.sports.ru.R
import etalon.sports.ru.auth.waitFor
import etalon.sports.ru.signIn
import etalon.sports.ru.startServer
import etalon.sports.ru.stopApp
import etalon.sports.ru.team.open
import etalon.sports.ru.team.tap
import etalon.sports.ru.team.texts
import etalon.sports.ru.team.views
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.GraphQLServer

/**
 * The match screen's summary section against the server stand-in (match m1): teaser, goals, cards, substitution, injury,
 * break score, shootout, shots, info, the chat teaser, head-to-head, the other matches of the tour, action rows; by touch,
 * the discuss row and a future match's bet-and-watch ad.
 */
@RunWith(RobolectricTestRunner::class)
class MatchSummaryTest {

    @After
    fun stop() = stopApp("bets_enabled", "ads_enabled")

    /** The summary is asked for the match's season (s2, from its status), so it shows that season's table. */
    @Test
    fun summaryShowsTheMatchRowsAndTheTableOfTheMatchSeason() {
        val server = startServer()
        val intent = GlobalContext.get().get<Navigator>().getMatchScreenIntent("m1", false, "main")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val screen = activity.supportFragmentManager.fragments.first()
        val fragment = screen.childFragmentManager.fragments.filterIsInstance<MatchSummaryFragment>().first()
        val list = fragment.requireView().findViewById<RecyclerView>(match.R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        server.shutdown()
        list.measure(0, 0); list.layout(0, 0, 480, 20000)
        // The chat teaser shows its message once its slide-in animation ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.measure(0, 0); list.layout(0, 0, 480, 20000)
        val texts = texts(list)
        assertTrue(texts.toString(), texts.containsAll(listOf("Ligue 1", "Paris", "Rivals", "2:1", "Jan Rivalski", "Randal Kolo", "Venue: Parc des Princes", "What a match!",
            "First half", "Shots on target", "See full", "Coupe de France", "Lyon", "Nice", "See all")))
        val holders = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.javaClass?.simpleName }
        assertTrue(holders.toString(), holders.containsAll(listOf("MatchSummaryLiveEventViewHolder", "MatchSummaryLiveOtherEventHolder",
            "MatchSummaryPenaltyShootoutHolder", "HeadToHeadTotalStatViewHolder", "HeadToHeadViewHolder", "MatchSummaryOtherTourViewHolder", "MatchSummaryActionHolder")))
        val table = (0 until list.childCount).map { list.getChildAt(it) }.filter { list.getChildViewHolder(it) is MatchSummaryStandingTeamHolder }
        // s2's table: Paris 7 points (goals 7 : 2), Rivals 4 (4 : 4).
        assertEquals(listOf("7 : 2", "4 : 4"), table.map { row -> texts(row).first { ":" in it } })
    }

    private lateinit var server: GraphQLServer

    /** Opens m1 as a future match (bets and ads on) and taps the summary's [word]; the server stays up until the test ends. */
    private fun openByTouch(word: String): Activity {
        server = startServer()
        server.store.change("query.stat_match[id=m1].status", JsonPrimitive("NOT_STARTED"))
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("bets_enabled" to true, "ads_enabled" to true))
        val activity = open(GlobalContext.get().get<Navigator>().getMatchScreenIntent("m1", false, "main")) { word in it }
        tap(views(activity.findViewById(match.R.id.summarySection)).first { (it as? TextView)?.text == word })
        return activity
    }

    /** The discuss row shows its word, and a tap opens the match's chat with its message; the summary reads the chat again once one is sent there. */
    @Test
    fun discussRowOpensTheMatchChat() {
        val opened = shadowOf(openByTouch("Discuss")).nextStartedActivity
        assertEquals("chat" to "m1", opened.getStringExtra(MainActivity.SCREEN) to opened.getStringExtra("id"))
        signIn()
        val chat = open(opened) { "What a match!" in it }
        chat.findViewById<EditText>(R.id.message).setText("Allez")
        tap(chat.findViewById(R.id.send))
        waitFor { "Allez" in texts(chat) }
        assertTrue(texts(chat).containsAll(listOf("What a match!", "Allez")))
        // The summary still reads the match chat (the sent message stored as the chat's messages are).
        val summary = open(GlobalContext.get().get<Navigator>().getMatchScreenIntent("m1", false, "main")) { "What a match!" in it }
        server.shutdown()
        assertTrue(texts(summary).toString(), "What a match!" in texts(summary))
    }

    /** A future match's teaser carries the bet-and-watch ad (bets and ads on); a tap is reported (the stand-in's ad has no link to open). */
    @Test
    fun futureTeaserShowsTheBetAndWatchAd() {
        YandexMetrica.events.clear()
        val activity = openByTouch("Bet and watch")
        val reported = YandexMetrica.events.map { it.second }.filter { "betting_widget" in it && "bet_and_watch" in it }
        assertTrue(reported.toString(), reported.any { "\"action\":\"click\"" in it })
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        server.shutdown()
    }
}
