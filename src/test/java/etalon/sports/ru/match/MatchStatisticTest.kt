package etalon.sports.ru.match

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

/** The match screen's statistics tab, opened through the Navigator, against the server stand-in (match m1). */
@RunWith(RobolectricTestRunner::class)
class MatchStatisticTest {

    @After
    fun stop() = stopKoin()

    /** The texts of the statistic rows once the screen has loaded. */
    private fun openStatistic(): List<String> {
        val intent = GlobalContext.get().get<Navigator>().getMatchScreenIntent("m1", false, "main")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(match.R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 480, 4000)
        return texts(list)
    }

    @Test
    fun statisticTabShowsTheMatchFigures() {
        val server = startServer()
        val texts = openStatistic()
        server.shutdown()
        // Total shots: home 7 + 5, away 3 + 4.
        assertTrue(texts.toString(), texts.windowed(3).contains(listOf("7", "12", "Total shots")))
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

    /** With no server and nothing stored, the failed load (showStatistic(null, e)) shows its error in the zero view. */
    @Test
    fun failedLoadWithNothingStoredShowsItsError() {
        startServer().shutdown()
        val intent = GlobalContext.get().get<Navigator>().getMatchScreenIntent("m1", false, "main")
        val section = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().findViewById<View>(match.R.id.statisticSection)
        val zeroView = section.findViewById<View>(match.R.id.header)
        waitFor { zeroView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, zeroView.visibility)
        // The stored statistic's lookup fails last: nothing is stored for m1.
        assertEquals(listOf("m1", "Try again"), texts(zeroView))
    }

    @Test
    fun statisticFallsBackToTheStoredOneWhenTheServerFails() {
        val server = startServer()
        openStatistic()
        server.shutdown()
        val texts = openStatistic()
        assertTrue(texts.toString(), texts.windowed(3).contains(listOf("7", "12", "Total shots")))
    }
}
