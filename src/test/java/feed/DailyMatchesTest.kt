package feed

import etalon.sports.ru.auth.waitFor
import androidx.recyclerview.widget.RecyclerView
import app.matches.MatchResultViewHolder
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.MainActivity
import etalon.sports.ru.R
import etalon.sports.ru.startServer
import etalon.sports.ru.team.texts
import matches.MatchModel2
import app.di10.MatchModule
import app.match.presenter.MatchRepository
import java.util.Date
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The main screen's matches of the day: the club's and the national team's matches come from the server into the
 * local cache, and with no match around now the last finished ones show, earliest first; a row opens its match.
 */
@RunWith(RobolectricTestRunner::class)
class DailyMatchesTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun mainScreenShowsTheTeamsLastMatchesAndOpensOne() {
        val server = startServer()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.matchTeaser)
        waitFor { list.adapter!!.itemCount == 2 }
        server.shutdown()
        list.measure(0, 0); list.layout(0, 0, 480, 400)
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("m1", "m11"), (list.adapter as ListDelegationAdapter<List<Any>>).items!!.map { (it as MatchModel2).id })
        assertTrue(list.findViewHolderForAdapterPosition(0) is MatchResultViewHolder)
        val shown = texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("Paris", "Rivals")))
        list.getChildAt(0).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("match", opened.getStringExtra(MainActivity.SCREEN))
        assertEquals("m1", opened.getStringExtra("id"))
    }

    /** A match in the window around now (here m9, ten hours ahead) stands between the finished ones before it and those after it. */
    @Test
    fun aMatchAroundNowComesWithTheFinishedOnesBeforeIt() {
        val server = startServer()
        loadKoinModules(listOf(MatchModule.module, module { factory { Date(1_900_000_000_000L - 36_000_000L) } }))
        val daily = GlobalContext.get().get<MatchRepository>().getDailyMatches().blockingFirst()
        server.shutdown()
        assertEquals(listOf("m1", "m11", "m9"), daily.map { it.id })
    }
}
