package etalon.sports.ru.team

import android.view.View
import android.widget.TextView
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.GraphQLServer
import java.io.File
import java.net.URI

/** The team screen, opened through the Navigator against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class TeamScreenTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun topPlayersShowTheirFiguresSeeFullOpensTheStandingsAndAPlayerOpensThePlayer() {
        val server = startServer()
        val intent = GlobalContext.get().get<Navigator>().getClubScreenIntent("paris_saint_germain", "PSG")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(team.statistics.R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        server.shutdown()
        list.measure(0, 0); list.layout(0, 0, 480, 4000)
        assertEquals(3, list.adapter?.itemCount)
        // The last matches row, bound again (a refresh with new data, a recycled row), holds its one match once.
        val lastMatches = list.findViewHolderForAdapterPosition(1)!!.also { list.adapter!!.bindViewHolder(it, 1) }
        assertEquals(listOf("Home win"), texts(lastMatches.itemView))

        list.findViewById<TextView>(team.statistics.R.id.seeFullStandingButton).performClick()
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(listOf("standings", "s2"), listOf(it.getStringExtra(MainActivity.SCREEN), it.getStringExtra("id")))
        }
        val pager = list.findViewById<androidx.viewpager.widget.ViewPager>(team.statistics.R.id.topPlayerPager)
        // A page per category that a player leads: its title, the player, his figure in it and his matches played.
        assertEquals(listOf("Top scorer\nPlayer One: 7 goals, 10 matches played", "Tough guy\nPlayer One: 1 red, 4 yellow cards, 10 matches played"),
            texts(pager))
        pager.getChildAt(0).performClick()
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(listOf("player", "p1"), listOf(it.getStringExtra(MainActivity.SCREEN), it.getStringExtra("id")))
        }
        // Offline, the cached rows show under the error row.
        val offline = open(intent).findViewById<RecyclerView>(team.statistics.R.id.recyclerView)
        waitFor { (offline.adapter?.itemCount ?: 0) > 3 }
        offline.measure(0, 0); offline.layout(0, 0, 480, 4000)
        assertEquals("No connection", (offline.getChildAt(0) as TextView).text.toString())
    }

    /** Offline with nothing cached the screen says so with Try again, which loads the team once the server is back; a figure that the data lacks is left out. */
    @Test
    fun offlineTheScreenSaysSoAndTryAgainLoadsTheTeamWithoutItsMissingFigures() {
        val port = URI(startServer().apply { shutdown() }.url).port
        val activity = open(GlobalContext.get().get<Navigator>().getClubScreenIntent("paris_saint_germain", "PSG"))
        val zeroView = activity.findViewById<View>(team.statistics.R.id.zeroView)
        waitFor { zeroView.visibility == View.VISIBLE }
        assertEquals(listOf("No connection", "Try again"), texts(zeroView))
        // The server is back at the app's address; the top scorer's goals and matches played are missing.
        val server = GraphQLServer(File("stubs/server/store.json")).start(port)
        val player = server.store.root.getAsJsonObject("query").getAsJsonArray("stat_team").map { it.asJsonObject }
            .single { it.get("id").asString == "paris_saint_germain" }.getAsJsonArray("roster")[0].asJsonObject
        player.getAsJsonArray("achievements")[0].asJsonObject.getAsJsonObject("value").remove("goals")
        player.remove("stat")
        tap(zeroView)
        val list = activity.findViewById<RecyclerView>(team.statistics.R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        server.shutdown()
        list.measure(0, 0); list.layout(0, 0, 480, 4000)
        assertEquals(View.GONE, zeroView.visibility)
        assertEquals(listOf("Top scorer\nPlayer One", "Tough guy\nPlayer One: 1 red, 4 yellow cards"),
            texts(list.findViewById<androidx.viewpager.widget.ViewPager>(team.statistics.R.id.topPlayerPager)))
    }
}
