package app.matches

import etalon.sports.ru.auth.waitFor
import androidx.recyclerview.widget.RecyclerView
import app.base.Navigator
import etalon.sports.ru.MainActivity
import etalon.sports.ru.startServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The match screen's season calendar: m1's season (s2) lists its matches, one row type per status (a row opens its match: MatchScreenTest). */
@RunWith(RobolectricTestRunner::class)
class SeasonMatchesTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun seasonMatchesShowByStatus() {
        val server = startServer()
        val intent = GlobalContext.get().get<Navigator>().getMatchScreenIntent("m1")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val screen = activity.supportFragmentManager.fragments.first()
        // The season list is a child fragment of the first fragment the activity hosts, so it is
        // reached through that fragment's child manager.
        val fragment = screen.childFragmentManager.fragments.filterIsInstance<SeasonMatchesFragment>().first()
        val list = fragment.requireView().findViewById<RecyclerView>(match.R.id.recyclerView)
        waitFor { list.adapter!!.itemCount == 3 }
        // The server is not needed once the three rows are in the adapter.
        server.shutdown()
        // A 480 by 4000 frame is tall enough for all three rows to be bound, so
        // findViewHolderForAdapterPosition finds a holder for each of them.
        list.measure(0, 0); list.layout(0, 0, 480, 4000)
        assertEquals(listOf(MatchResultViewHolder::class, NotStartedMatchViewHolder::class, PostponedMatchViewHolder::class),
            (0..2).map { list.findViewHolderForAdapterPosition(it)!!::class })
    }
}
