package etalon.sports.ru.news

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.Navigator
import etalon.sports.ru.MainActivity
import etalon.sports.ru.R
import etalon.sports.ru.auth.waitFor
import etalon.sports.ru.startServer
import etalon.sports.ru.team.tap
import etalon.sports.ru.team.touch
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowView
import org.robolectric.Shadows.shadowOf

/** The article screen loads the news by its id and shows its header, body paragraphs, subtitles and tags (a tag opens its tag page); a vote in the lead's poll shows the poll's percentages; a pull loads it again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArticleTest {

    @After
    fun stop() {
        ShadowView.setUseRealDrawTraversals(false)
        stopKoin()
    }

    private fun openArticle(): RecyclerView {
        val intent = GlobalContext.get().get<Navigator>().getNewsScreenIntent("n1", false)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        return activity.findViewById<RecyclerView>(R.id.recyclerView).also { idle(it) { (it.adapter?.itemCount ?: 0) > 1 } }
    }

    private fun idle(list: RecyclerView, done: () -> Boolean) {
        waitFor(done)
        list.measure(0, 0)
        list.layout(0, 0, 480, 2000)
    }

    @Test
    fun articleShowsTitleAndParagraphAndAVoteShowsPollPercentages() {
        // The window draws its frames, so a pull's circle ends its animation and asks the load.
        ShadowView.setUseRealDrawTraversals(true)
        val server = startServer()
        val list = openArticle()
        val row = { i: Int, id: Int -> list.getChildAt(i).findViewById<TextView>(id).text.toString() }
        assertEquals("Club wins the derby", row(0, R.id.tvTitle))
        assertEquals("The club won the derby 2:0.", row(2, R.id.textParagraph))
        // A level-2 subtitle is the large one.
        assertEquals("What the coach said", row(4, R.id.tvSubtitle))
        assertEquals(24f, list.getChildAt(4).findViewById<TextView>(R.id.tvSubtitle).textSize / list.resources.displayMetrics.scaledDensity)
        val chip = list.getChildAt(5).findViewById<ViewGroup>(R.id.tagsContainer).getChildAt(0) as TextView
        assertEquals("Club", chip.text.toString())
        chip.performClick()
        val tagScreen = shadowOf(list.context as android.app.Activity).nextStartedActivity
        assertEquals(listOf("tag", "paris_saint_germain"), listOf(tagScreen.getStringExtra(MainActivity.SCREEN), tagScreen.getStringExtra("id")))

        // The lead's poll (row 1) takes a vote as the body's (row 3, the same poll) does: both show the percentages.
        val options = { i: Int -> (list.getChildAt(i).findViewById<ViewGroup>(R.id.pollView)).children.map { (it as TextView).text.toString() }.toList() }
        assertEquals(listOf("Forward", "Keeper"), options(1))
        tap(list.getChildAt(1).findViewById<ViewGroup>(R.id.pollView).getChildAt(1))
        idle(list) { options(1).first().endsWith("%") }
        assertEquals(listOf("Forward 60%", "Keeper 40%"), options(1))
        assertEquals(options(1), options(3))

        // A pull loads the news again and the circle stops.
        server.store.root.getAsJsonObject("query").getAsJsonArray("news").map { it.asJsonObject }.single { it["id"].asString == "n1" }.addProperty("title", "Club wins the derby again")
        touch(list.getChildAt(0), 300)
        val refresh = list.parent as SwipeRefreshLayout
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); row(0, R.id.tvTitle) == "Club wins the derby again" && !refresh.isRefreshing }
        assertEquals("Club wins the derby again" to false, row(0, R.id.tvTitle) to refresh.isRefreshing)
        server.shutdown()
    }
}
