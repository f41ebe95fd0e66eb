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
import org.robolectric.Shadows.shadowOf

/** The article screen loads the news by its id and shows its header, body paragraphs, subtitles and tags (a tag opens the tag page); a vote shows the poll's percentages. */
@RunWith(RobolectricTestRunner::class)
class ArticleTest {

    @After
    fun stop() = stopKoin()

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
        val server = startServer()
        val list = openArticle()
        val row = { i: Int, id: Int -> list.getChildAt(i).findViewById<TextView>(id).text.toString() }
        assertEquals("Club wins the derby", row(0, R.id.tvTitle))
        assertEquals("The club won the derby 2:0.", row(1, R.id.textParagraph))
        // A level-2 subtitle is the large one.
        assertEquals("What the coach said", row(3, R.id.tvSubtitle))
        assertEquals(24f, list.getChildAt(3).findViewById<TextView>(R.id.tvSubtitle).textSize / list.resources.displayMetrics.scaledDensity)
        val chip = list.getChildAt(4).findViewById<ViewGroup>(R.id.tagsContainer).getChildAt(0) as TextView
        assertEquals("Club", chip.text.toString())
        chip.performClick()
        assertEquals("tag", shadowOf(list.context as android.app.Activity).nextStartedActivity.getStringExtra(MainActivity.SCREEN))

        val options = { (list.getChildAt(2).findViewById<ViewGroup>(R.id.pollView)).children.map { (it as TextView).text.toString() }.toList() }
        assertEquals(listOf("Forward", "Keeper"), options())
        list.getChildAt(2).findViewById<ViewGroup>(R.id.pollView).getChildAt(1).performClick()
        idle(list) { options().first().endsWith("%") }
        assertEquals(listOf("Forward 60%", "Keeper 40%"), options())
        server.shutdown()
    }
}
