package etalon.sports.ru.blogs

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.MainActivity
import etalon.sports.ru.R
import etalon.sports.ru.auth.waitFor
import etalon.sports.ru.signIn
import etalon.sports.ru.startServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The blogs feed and the post lists (my own, headed by the new-post row, and another user's); a post opens the blog post screen. */
@RunWith(RobolectricTestRunner::class)
class BlogListTest {

    @After
    fun stop() = stopKoin()

    private fun titles(userId: String?, screen: String = "blogList"): Pair<RecyclerView, List<String>> {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(MainActivity.SCREEN, screen).putExtra("id", userId)
        val list = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount != 0 }
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        return list to (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txtTitle)?.text?.toString().orEmpty() }
    }

    @Test
    fun blogsFeedShowsThePostsAndOpensOne() {
        val server = startServer()
        val (list, feed) = titles(null, "blogs")
        assertEquals(listOf("Derby diary", "Away day"), feed.filter { it.isNotEmpty() })
        list.getChildAt(feed.indexOf("Away day")).performClick()
        assertEquals("b2", shadowOf(list.context as android.app.Activity).nextStartedActivity.getStringExtra("id"))
        server.shutdown()
    }

    @Test
    fun myPostsAndAUsersPosts() {
        val server = startServer()
        signIn()
        assertEquals(listOf("", "Derby diary"), titles(null).second)
        val (list, userTitles) = titles("u2")
        assertEquals(listOf("Away day"), userTitles)
        list.getChildAt(0).performClick()
        val next = shadowOf(list.context as android.app.Activity).nextStartedActivity
        assertEquals("blogPost" to "b2", next.getStringExtra(MainActivity.SCREEN) to next.getStringExtra("id"))
        server.shutdown()
    }

    @Test
    fun aFeedPostRowShowsItsCountsAndALikeRaisesThem() {
        val server = startServer()
        val (list, feed) = titles(null, "blogs")
        val row = list.getChildAt(feed.indexOf("Away day"))
        val rating = row.findViewById<TextView>(R.id.txtRating)
        assertEquals("0", rating.text.toString())
        row.findViewById<android.view.View>(R.id.imgLike).performClick()
        waitFor { rating.text.toString() != "0" }
        assertEquals("1", rating.text.toString())
        val reaction = server.store.root.getAsJsonObject("query").getAsJsonArray("reactions").map { it.asJsonObject }.first { it.get("objectId").asString == "b2" }
        assertEquals("LIKE", reaction.get("userReaction").asString)
        server.shutdown()
    }
}
