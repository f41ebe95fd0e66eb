package etalon.sports.ru.news

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.base.Navigator
import etalon.sports.ru.MainActivity
import etalon.sports.ru.R
import etalon.sports.ru.auth.waitFor
import etalon.sports.ru.startServer
import etalon.sports.ru.team.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The article's post row and reaction panel (a like counts up on both, a dislike switches it, again takes it back, a failed like leaves the count and shows the error; share opens a chooser), its image, linked image (a tap opens its link) and YouTube rows, and its lead. */
@RunWith(RobolectricTestRunner::class)
class ArticleRowsTest {

    @After
    fun stop() = stopKoin()

    private fun openArticle(id: String): RecyclerView {
        val intent = GlobalContext.get().get<Navigator>().getNewsScreenIntent(id, false)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        return activity.findViewById<RecyclerView>(R.id.recyclerView).also { idle(it) { (it.adapter?.itemCount ?: 0) > 1 } }
    }

    private fun idle(list: RecyclerView, done: () -> Boolean) {
        waitFor(done)
        list.measure(0, 0)
        list.layout(0, 0, 480, 4000)
    }

    private fun RecyclerView.rows(id: Int) = children.mapNotNull { it.findViewById<View>(id) }.toList()

    @Test
    fun likeFromThePostRowCountsUpAndShareOpensAChooser() {
        val server = startServer()
        val list = openArticle("n1")
        val counts = { list.rows(R.id.txt_react_count).map { (it as TextView).text.toString() } }
        assertEquals(listOf("5", "5"), counts())
        list.rows(R.id.img_like).first().performClick()
        idle(list) { counts().first() == "6" }
        assertEquals(listOf("6", "6"), counts())
        // A dislike after the like switches it (two down); a second dislike takes it back (one up).
        list.rows(R.id.img_dislike).last().performClick()
        idle(list) { counts().first() == "4" }
        assertEquals(listOf("4", "4"), counts())
        list.rows(R.id.img_dislike).first().performClick()
        idle(list) { counts().first() == "5" }
        assertEquals(listOf("5", "5"), counts())

        list.rows(R.id.txt_share).single().performClick()
        val chooser = shadowOf(list.context as android.app.Activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals("Club wins the derby https://club.example/news/n1", text)
        server.shutdown()
    }

    @Test
    fun aFailedLikeLeavesTheCountAndSaysWhy() {
        val server = startServer()
        val list = openArticle("n1")
        server.shutdown()
        list.rows(R.id.img_like).first().performClick()
        idle(list) { ShadowToast.shownToastCount() > 0 }
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(listOf("5", "5"), list.rows(R.id.txt_react_count).map { (it as TextView).text.toString() })
        assertFalse(list.rows(R.id.img_like).first().isSelected)
    }

    @Test
    fun imageLinkedImageAndYoutubeBlocksShowTheirRows() {
        val server = startServer()
        val list = openArticle("n2")
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), list.rows(R.id.imgNews).map { it.visibility })
        // A tap on the linked image opens its link.
        tap(list.rows(R.id.imgNews).last())
        assertEquals("https://club.example/shop", shadowOf(list.context as android.app.Activity).nextStartedActivity.dataString)
        assertEquals(1, list.rows(R.id.player).size)
        assertTrue(list.rows(R.id.imgPreview).single().isShown)
        server.shutdown()
    }

    @Test
    fun anArticleWithALeadShowsIt() {
        val server = startServer()
        val list = openArticle("n4")
        assertEquals("Ten rounds in, three clubs share the lead.", (list.rows(R.id.tvDescription).first() as TextView).text.trim().toString())
        server.shutdown()
    }
}
