package etalon.sports.ru.match

import androidx.recyclerview.widget.RecyclerView
import app.base.Navigator
import etalon.sports.ru.MainActivity
import etalon.sports.ru.auth.waitFor
import etalon.sports.ru.startServer
import etalon.sports.ru.team.texts
import org.junit.After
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

    @Test
    fun statisticFallsBackToTheStoredOneWhenTheServerFails() {
        val server = startServer()
        openStatistic()
        server.shutdown()
        val texts = openStatistic()
        assertTrue(texts.toString(), texts.windowed(3).contains(listOf("7", "12", "Total shots")))
    }
}
