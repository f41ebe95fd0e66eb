package etalon.sports.ru.news

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.base.Navigator
import etalon.sports.ru.MainActivity
import etalon.sports.ru.R
import etalon.sports.ru.auth.waitFor
import etalon.sports.ru.startServer
import etalon.sports.ru.team.tap
import etalon.sports.ru.team.touch
import java.io.File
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

/** The article's post row and reaction panel, reached by a finger at the article's end (a like counts up on both, a dislike switches it, again takes it back, a failed like leaves the count and shows the error; share opens a chooser), its image and linked image across the row's width (a tap on the linked image opens its link), its YouTube row, and its lead. */
@RunWith(RobolectricTestRunner::class)
class ArticleRowsTest {

    @After
    fun stop() = stopKoin()

    private fun openArticle(id: String): RecyclerView {
        val intent = GlobalContext.get().get<Navigator>().getNewsScreenIntent(id, false)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        return activity.findViewById<RecyclerView>(R.id.recyclerView).also { waitFor { (it.adapter?.itemCount ?: 0) > 1 } }
    }

    /** The list dragged by a finger to its end, where a long article's post row and reaction panel are. */
    private fun RecyclerView.atEnd() = apply { repeat(20) { if (canScrollVertically(1)) touch(this, -200) } }

    private fun RecyclerView.rows(id: Int) = children.mapNotNull { it.findViewById<View>(id) }.toList()

    @Test
    fun likeFromThePostRowCountsUpAndShareOpensAChooser() {
        val server = startServer()
        val list = openArticle("n1").atEnd()
        val counts = { list.rows(R.id.txt_react_count).map { (it as TextView).text.toString() } }
        assertEquals(listOf("5", "5"), counts())
        tap(list.rows(R.id.img_like).first())
        waitFor { counts().first() == "6" }
        assertEquals(listOf("6", "6"), counts())
        // A dislike after the like switches it (two down); a second dislike takes it back (one up).
        tap(list.rows(R.id.img_dislike).last())
        waitFor { counts().first() == "4" }
        assertEquals(listOf("4", "4"), counts())
        tap(list.rows(R.id.img_dislike).first())
        waitFor { counts().first() == "5" }
        assertEquals(listOf("5", "5"), counts())

        tap(list.rows(R.id.txt_share).single())
        val chooser = shadowOf(list.context as android.app.Activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals("Club wins the derby https://club.example/news/n1", text)
        server.shutdown()
    }

    @Test
    fun aFailedLikeLeavesTheCountAndSaysWhy() {
        val server = startServer()
        val list = openArticle("n1").atEnd()
        server.shutdown()
        tap(list.rows(R.id.img_like).first())
        waitFor { ShadowToast.shownToastCount() > 0 }
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(listOf("5", "5"), list.rows(R.id.txt_react_count).map { (it as TextView).text.toString() })
        assertFalse(list.rows(R.id.img_like).first().isSelected)
    }

    @Test
    fun imageLinkedImageAndYoutubeBlocksShowTheirRows() {
        val server = startServer()
        // The image and the linked image are a PNG file of 64x36 (Glide reads a path as a file).
        val picture = File.createTempFile("picture", ".png").apply { outputStream().use { Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val body = server.store.root.getAsJsonObject("query").getAsJsonArray("news").map { it.asJsonObject }.single { it["id"].asString == "n2" }.getAsJsonArray("structuredBody")
        body[0].asJsonObject["value"].asJsonObject.addProperty("source", picture.path)
        body[1].asJsonObject["value"].asJsonObject["image"].asJsonObject.addProperty("source", picture.path)
        val list = openArticle("n2")
        val images = { list.rows(R.id.imgNews).map { it as ImageView } }
        waitFor { images().size == 2 && images().all { it.drawable is BitmapDrawable && it.height > 0 } }
        // Each shows its picture across the row's width.
        assertEquals(listOf(list.width, list.width), images().map { it.width })
        assertTrue(images().all { it.drawable is BitmapDrawable && it.height == list.width * 36 / 64 })
        // A tap on the linked image opens its link.
        tap(images().last())
        assertEquals("https://club.example/shop", shadowOf(list.context as android.app.Activity).nextStartedActivity.dataString)
        list.atEnd()
        assertEquals(1, list.rows(R.id.player).size)
        val preview = list.rows(R.id.imgPreview).single()
        assertTrue(preview.isShown)
        // A tapped preview hides; bound again (as a recycled row is), the row shows its preview again.
        tap(preview)
        assertFalse(preview.isShown)
        list.findContainingViewHolder(preview)!!.let { list.adapter!!.bindViewHolder(it, it.bindingAdapterPosition) }
        assertTrue(preview.isShown)
        server.shutdown()
    }

    /** n4 shows its lead and its feed row's counts (5 likes, 2 comments); a like counts up on the article and the feed's copy. */
    @Test
    fun anArticleWithALeadShowsIt() {
        val server = startServer()
        val list = openArticle("n4")
        assertEquals("Ten rounds in, three clubs share the lead.", (list.rows(R.id.tvDescription).first() as TextView).text.trim().toString())
        val counts = { listOf(R.id.txt_react_count, R.id.txt_comments).map { (list.rows(it).first() as TextView).text.toString() } }
        assertEquals(listOf("5", "2"), list.atEnd().let { counts() })
        tap(list.rows(R.id.img_like).first())
        waitFor { counts()[0] == "6" }
        val feed = server.store.root.getAsJsonObject("query").getAsJsonObject("feed").getAsJsonArray("tagsFeed")[0].asJsonObject.getAsJsonArray("list")[3]
        assertEquals(listOf("6", "6"), listOf(counts()[0], feed.asJsonObject.get("likesCount").asString))
        server.shutdown()
    }
}
