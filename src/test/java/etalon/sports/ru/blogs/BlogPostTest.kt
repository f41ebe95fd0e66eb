package etalon.sports.ru.blogs

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.base.Navigator
import etalon.sports.ru.MainActivity
import etalon.sports.ru.R
import etalon.sports.ru.auth.waitFor
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.startServer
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

/** The blog post screen: the post by its id with its author header; a moderator's menu bans the author; a deleted post closes the screen. */
@RunWith(RobolectricTestRunner::class)
class BlogPostTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun blogPostShowsAuthorAndTitleTheModeratorBansAndDeletes() {
        val server = startServer()
        val intent = GlobalContext.get().get<Navigator>().getBlogPostIntent("b2")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount == 2 }
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        val text = { row: Int, id: Int -> list.getChildAt(row).findViewById<TextView>(id).text.toString() }
        assertEquals(listOf("Bob", "Away day", formatDate(1700000400)), listOf(text(0, R.id.txtAuthorName), text(1, R.id.tvTitle), text(1, R.id.tvDate)))
        assertFalse(list.getChildAt(0).findViewById<View>(R.id.txtDraft).isShown)

        // The signed-in user (u1) is a moderator: the author's menu offers the shadow and the temporary ban, which the server records.
        val header = list.getChildViewHolder(list.getChildAt(0))
        header.itemView.findViewById<View>(R.id.imgMore).performClick()
        @Suppress("UNCHECKED_CAST")
        val menu = (header.javaClass.getDeclaredField("optionsMenu\$delegate").apply { isAccessible = true }.get(header) as Lazy<PopupMenu>).value.menu
        assertTrue(menu.findItem(R.id.menuBan).isVisible && menu.findItem(R.id.menuTemporaryBan).isVisible && menu.findItem(R.id.menuRemove).isVisible && !menu.findItem(R.id.menuEdit).isVisible)
        menu.performIdentifierAction(R.id.menuBan, 0)
        menu.performIdentifierAction(R.id.menuTemporaryBan, 0)
        val bans = server.store.root.getAsJsonObject("query").getAsJsonArray("bans")
        waitFor { bans.size() == 2 }
        assertEquals(setOf("u2 shadow", "u2 temporary"), bans.map { it.asJsonObject.run { get("userId").asString + " " + get("type").asString } }.toSet())

        menu.performIdentifierAction(R.id.menuRemove, 0)
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        server.shutdown()
    }
}
