/*
 * Each test starts the stub server, opens a screen through MainActivity and hands its list to
 * voteIn, which finds the row by title, votes for the poll's first option and returns the option
 * texts once they end in "%". Koin stops after each test, so the next launch starts its modules
 * fresh.
 */
package etalon.sports.ru.news

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.base.Navigator
import etalon.sports.ru.MainActivity
import etalon.sports.ru.R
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

/** A vote in a news row's poll, on the tag page and in the feed, shows the poll's percentages in that row. */
@RunWith(RobolectricTestRunner::class)
class PollVoteTest {

    @After
    fun stop() = stopKoin()

    /**
     * Each pass measures and lays the list out in a fixed 480×2000 box so the RecyclerView binds
     * its rows; waitFor repeats this until done holds.
     */
    private fun idle(list: RecyclerView, done: () -> Boolean) {
        waitFor {
            list.measure(0, 0)
            list.layout(0, 0, 480, 2000)
            done()
        }
    }

    private fun voteIn(list: RecyclerView, title: String): List<String> {
        // The row is looked up again on every call because a rebind can replace the child views;
        // first throws while no laid-out row has the title.
        val poll = { (0 until list.childCount).map(list::getChildAt).first { it.findViewById<TextView>(R.id.tvTitle)?.text == title }.findViewById<ViewGroup>(R.id.pollView) }
        // runCatching turns that throw into an empty list, so the wait keeps polling instead of
        // failing.
        val options = { runCatching { poll().children.map { (it as TextView).text.toString() }.toList() }.getOrDefault(emptyList()) }
        idle(list) { options().isNotEmpty() }
        // Child 0 is the first option, for example "Forward" in the feed, which then shows 60%.
        poll().getChildAt(0).performClick()
        idle(list) { options().first().endsWith("%") }
        return options()
    }

    @Test
    fun tagPageVoteShowsResults() {
        val server = startServer()
        val intent = GlobalContext.get().get<Navigator>().getTagScreenIntent()
        val list = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("Yes 70%", "No 30%"), voteIn(list, "Coach: we are ready"))
        server.shutdown()
    }

    @Test
    fun feedVoteShowsResults() {
        val server = startServer()
        val list = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("Forward 60%", "Keeper 40%"), voteIn(list, "Club wins the derby"))
        server.shutdown()
    }
}
