package etalon.sports.ru.match

import androidx.recyclerview.widget.RecyclerView
import app.base.Navigator
import etalon.sports.ru.MainActivity
import etalon.sports.ru.auth.waitFor
import etalon.sports.ru.startServer
import etalon.sports.ru.team.texts
import lineup.MatchLineupFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The match screen's lineup section against the server stand-in (match m1): the pitch by formation, the lists (a player row opens his screen: MatchScreenTest). */
@RunWith(RobolectricTestRunner::class)
class MatchLineupTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun lineupShowsPlayersWithTheirGoals() {
        val server = startServer()
        val intent = GlobalContext.get().get<Navigator>().getMatchScreenIntent("m1", false, "main")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val screen = activity.supportFragmentManager.fragments.first()
        val fragment = screen.childFragmentManager.fragments.filterIsInstance<MatchLineupFragment>().first()
        val list = fragment.requireView().findViewById<RecyclerView>(match.R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        server.shutdown()
        list.measure(0, 0); list.layout(0, 0, 480, 4000)
        val texts = texts(list)
        // The pitch: Paris in a 1-1 (keeper, defender, forward), Rivals with their forward; then the lists: Mbappe (7)
        // scored twice; Kolo came on; then Rivals.
        assertTrue(texts.toString(), texts.containsAll(listOf("1 - 1", "Donnarumma", "Marquinhos", "Mbappe", "Rivalski",
            "Paris", "7", "Kylian\nMbappe", "2", "Rivals", "Jan\nRivalski")))
    }
}
