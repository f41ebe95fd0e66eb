package etalon.sports.ru.team

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.Navigator
import etalon.sports.ru.MainActivity
import etalon.sports.ru.auth.waitFor
import etalon.sports.ru.startServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.GraphQLServer
import java.io.File
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest {

    @After
    fun stop() = stopKoin()

    private val navigator get() = GlobalContext.get().get<Navigator>()

    // His current team (number, matches, goals, assists), the career (team, totals), the years with their tournaments,
    // then the last match (its date, opponent, result).
    private val profile = listOf("Kylian Star", "FORWARD  1998-12-20", "Paris", "7", "30", "12", "5", "Paris", "30", "12", "5", "2023", "Ligue 1", "20", "9", "3",
        "Champions League", "6", "2", "1", "2022", "Ligue 1", "4", "1", "1")

    /** The screen's texts with its list laid out whole; the match's date (device zone) left out. */
    private fun rows(activity: android.app.Activity): List<String> {
        val list = views(activity.findViewById(etalon.sports.ru.R.id.container)).filterIsInstance<RecyclerView>().single()
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        return texts(activity).let { it.take(profile.size) + it.drop(profile.size + 1).take(5) }
    }

    @Test
    fun playerScreenShowsTheProfileAndKeepsItForWhenTheServerIsGone() {
        val server = startServer()
        val shown = profile + listOf("vs Rivals", "W", "2:1", "Ligue 1", "Goals")
        val activity = open(navigator.getPlayerScreenIntent("p1")) { it.size > 2 }
        assertEquals(shown, rows(activity))
        views(activity.findViewById(etalon.sports.ru.R.id.container)).filterIsInstance<RecyclerView>().single().getChildAt(0).performClick()
        val team = shadowOf(activity).nextStartedActivity
        assertEquals(listOf("team", "paris_saint_germain"), listOf(team.getStringExtra(MainActivity.SCREEN), team.getStringExtra("id")))
        server.shutdown()
        assertEquals(shown, rows(open(navigator.getPlayerScreenIntent("p1")) { it.size > 2 }))
        // A player never loaded shows the error with Try again.
        assertEquals(listOf("No connection", "Try again"), texts(open(navigator.getPlayerScreenIntent("p9"))))
    }

    /** Offline with nothing cached the squad says so; once the server is back, Try again loads a squad of 26: the page scrolls, so a finger reaches the last player, whom a tap opens. */
    @Test
    fun offlineTheSquadSaysSoAndTryAgainListsItsPlayersATapOnTheLastOpensHim() {
        val port = URI(startServer().apply { shutdown() }.url).port
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(MainActivity.SCREEN, "squad")
        val activity = open(intent)
        assertEquals(listOf("No connection", "Try again"), texts(activity))
        val server = GraphQLServer(File("stubs/server/store.json")).start(port)
        val squad = server.store.root.getAsJsonObject("query").getAsJsonArray("history")[0].asJsonObject.getAsJsonArray("items")
        (2..26).forEach { squad.add(squad[0].deepCopy().asJsonObject.apply { getAsJsonObject("info").addProperty("alias", "p$it") }) }
        tap(views(activity.findViewById(etalon.sports.ru.R.id.container)).last())
        waitFor { texts(activity).size == 26 }
        assertEquals(List(26) { "Kylian Star  FORWARD  30  12  5" }, texts(activity))
        tap(views(activity.findViewById(etalon.sports.ru.R.id.container)).last())
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(listOf("player", "p26"), listOf(started.getStringExtra(MainActivity.SCREEN), started.getStringExtra("id")))
        server.shutdown()
    }
}
