/*
 * Runs the live match m7 in Robolectric against the server from startServer, whose store each test
 * edits before or while the screen is open. Each test opens MainActivity with the match intent
 * from the Navigator in Koin, then polls with waitFor until the views reflect the server's data.
 * Remote config defaults set before opening decide whether the bet-and-watch ad shows. The server
 * is shut down once loading is done, so the closing assertions read views that no further response
 * changes.
 */
package etalon.sports.ru.match

import etalon.sports.ru.auth.waitFor
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.Navigator
import app.matchlist.FutureMatchViewHolder
import app.matchlist.LiveMatchViewHolder
import app.matchlist.OtherMatchesFragment
import app.matchlist.ResultMatchViewHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import etalon.sports.ru.MainActivity
import etalon.sports.ru.startServer
import etalon.sports.ru.stopApp
import etalon.sports.ru.team.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The match screen's live head (status, live events, the bet-and-watch ad) and the other matches of the tour, for the live match m7. */
@RunWith(RobolectricTestRunner::class)
class MatchLiveTest {

    /**
     * The tests set both remote-config keys, and stopApp is given them by name after each test.
     */
    @After
    fun stop() = stopApp("bets_enabled", "ads_enabled")

    private fun open(id: String): MainActivity {
        // The Navigator comes from Koin's global context, so the app must already have started
        // Koin before this call.
        val intent = GlobalContext.get().get<Navigator>().getMatchScreenIntent(id, true, "main")
        // setup() runs the activity through create, start and resume, so its fragments exist when
        // the activity is returned.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * Each result is one pushed statMatchEvents payload for m7 with player p1; the player object
     * sits under the [player] key, "goalScorer" for a goal and "player" for a card. For example,
     * event("e0", 67) is a score_change at minute 67.
     */
    private fun event(id: String, minute: Int, type: String = "score_change", player: String = "goalScorer") = JsonParser.parseString("""{"__typename": "statMatchEvents", "matchId": "m7",
        "event": {"__typename": "statEvent", "id": "$id", "type": "$type", "unix_time": 1700604000, "value": {"__typename": "statEventValue",
        "matchTime": $minute, "team": "home", "$player": {"__typename": "statPlayer", "id": "p1", "firstName": "Kylian", "lastName": "Mbappe"}}}}""")

    /**
     * The live head shows the status and pushed events (a goal's scorer; a card's player, as the summary's rows do, not the
     * card's type), and the bet-and-watch ad only when bets are on; the teaser's shootout fields show the sides' penalty
     * scores, not the match score (1:0).
     */
    @Test
    fun liveMatchShowsItsStatusPushedEventsPenaltyScoresAndTheBetAndWatchAdOnlyWhenBetsAreEnabled() {
        val server = startServer()
        // Both penalty scores are written before the screen opens, so its first load already
        // carries 4 and 3.
        server.store.change("query.stat_match[id=m7].home.penaltyScore", JsonPrimitive(4))
        server.store.change("query.stat_match[id=m7].away.penaltyScore", JsonPrimitive(3))
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("bets_enabled" to true, "ads_enabled" to true))
        val activity = open("m7")
        val live = activity.findViewById<View>(match.R.id.liveText)
        // Pushes start only after the live head is visible, which means the match has loaded.
        waitFor { live.visibility == View.VISIBLE }
        val events = activity.findViewById<LinearLayout>(match.R.id.liveEvents)
        var n = 0
        // The lambda pushes again on every check, and n++ gives each push a new id (e0, e1, …). It
        // repeats until the screen is receiving pushes and has built its first row.
        waitFor { server.store.change("subscription.matchEvents", event("e${n++}", 67)); events.childCount > 0 }
        assertEquals("67' Kylian Mbappe", (events.getChildAt(0) as TextView).text.toString())
        // The card pushes continue the same counter. The wait ends when row 0 starts with 73,
        // which shows that the newest event is placed first.
        waitFor { server.store.change("subscription.matchEvents", event("c${n++}", 73, "yellow_card", "player")); (events.getChildAt(0) as TextView).text.startsWith("73") }
        // The card row names its player in the same form as a goal row, with no card type.
        assertEquals("73' Kylian Mbappe", (events.getChildAt(0) as TextView).text.toString())

        val summary = activity.findViewById<View>(match.R.id.summarySection)
        // The ?. calls give null while the shootout row is still unbound, which is why the wait
        // checks index 0 for non-null.
        fun penalties() = listOf(match.R.id.txtHomePenalty, match.R.id.txtAwayPenalty).map { summary.findViewById<TextView>(it)?.text?.toString() }
        waitFor { penalties()[0] != null }
        assertEquals(listOf("4", "3"), penalties())
        val ad = activity.findViewById<View>(match.R.id.customAd)
        waitFor { ad.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, ad.visibility)
        // This change only affects activities opened after it; the first activity keeps its ad.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("bets_enabled" to false, "ads_enabled" to true))
        val withoutBets = open("m7")
        // Waiting on the live head means the second screen has loaded before its ad is checked.
        waitFor { withoutBets.findViewById<View>(match.R.id.liveText).visibility == View.VISIBLE }
        server.shutdown()
        assertFalse(withoutBets.findViewById<View>(match.R.id.customAd).visibility == View.VISIBLE)
    }

    @Test
    fun otherMatchesOfTheTourShowByStatus() {
        val server = startServer()
        val activity = open("m7")
        val screen = activity.supportFragmentManager.fragments.first()
        // OtherMatchesFragment is a child of the first top-level fragment (the match screen), not
        // of the activity.
        val fragment = screen.childFragmentManager.fragments.filterIsInstance<OtherMatchesFragment>().first()
        val list = fragment.requireView().findViewById<RecyclerView>(match.R.id.recyclerView)
        waitFor { list.adapter!!.itemCount == 3 }
        server.shutdown()
        // The manual measure and layout give the list a size so that all three rows are created
        // and bound, which texts and findViewHolderForAdapterPosition both need.
        list.measure(0, 0); list.layout(0, 0, 480, 4000)
        val texts = texts(list)
        // m7 live (Paris 1:0 Lyon), m1 result (Paris 2:1 Rivals), m8 not started (Rivals, Nice).
        assertTrue(texts.toString(), texts.containsAll(listOf("Lyon", "1:0", "Rivals", "2:1", "Nice")))
        // Each status has its row.
        assertEquals(listOf(LiveMatchViewHolder::class, ResultMatchViewHolder::class, FutureMatchViewHolder::class),
            (0..2).map { list.findViewHolderForAdapterPosition(it)!!::class })
    }
}
