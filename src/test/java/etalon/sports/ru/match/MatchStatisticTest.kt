package etalon.sports.ru.match

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.Navigator
import etalon.sports.ru.MainActivity
import etalon.sports.ru.auth.waitFor
import etalon.sports.ru.startServer
import etalon.sports.ru.team.texts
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

/** The match screen's statistics tab, opened through the Navigator, against the server stand-in (match m1). */
@RunWith(RobolectricTestRunner::class)
class MatchStatisticTest {

    /** The last frame of a screen (its banners' show events read Koin) runs before Koin stops. */
    @After
    fun stop() {
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    /** The texts of the statistic rows once the screen has loaded. */
    private fun openStatistic(): List<String> {
        val intent = GlobalContext.get().get<Navigator>().getMatchScreenIntent("m1", false, "main")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(match.R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 480, 4000)
        return texts(list)
    }

    /** The match figures from the server, and the stored ones when the server fails. */
    @Test
    fun statisticTabShowsTheMatchFiguresAndFallsBackToTheStoredOnes() {
        val server = startServer()
        val texts = openStatistic()
        server.shutdown()
        // The header's score; rows read home | name | away: total shots home 7 + 5, away 3 + 4; fouls 11 and 14.
        assertTrue(texts.toString(), "2 : 1" in texts && texts.windowed(3).containsAll(listOf(listOf("12", "Total shots", "7"), listOf("11", "Fouls", "14"))))
        val stored = openStatistic()
        assertTrue(stored.toString(), stored.windowed(3).contains(listOf("12", "Total shots", "7")))
    }

    /** m7's sides have no stat: the section shows its empty state, not zeros. */
    @Test
    fun matchWithoutStatisticShowsTheEmptyState() {
        val server = startServer()
        val intent = GlobalContext.get().get<Navigator>().getMatchScreenIntent("m7", true, "main")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val section = activity.findViewById<View>(match.R.id.statisticSection)
        waitFor { section.findViewById<View>(match.R.id.header).visibility == View.VISIBLE }
        server.shutdown()
        assertEquals("Nothing here yet", section.findViewById<TextView>(match.R.id.zeroText).text.toString())
        assertEquals(0, section.findViewById<RecyclerView>(match.R.id.recyclerView).adapter!!.itemCount)
    }

    /** With no server and nothing stored, the failed load (showStatistic(null, e)) shows the network error in the zero view. */
    @Test
    fun failedLoadWithNothingStoredShowsItsError() {
        startServer().shutdown()
        val intent = GlobalContext.get().get<Navigator>().getMatchScreenIntent("m1", false, "main")
        val section = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().findViewById<View>(match.R.id.statisticSection)
        val zeroView = section.findViewById<View>(match.R.id.header)
        waitFor { zeroView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, zeroView.visibility)
        assertEquals(listOf("No connection", "Try again"), texts(zeroView))
    }
}
