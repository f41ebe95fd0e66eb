package app.comments

import etalon.sports.ru.auth.waitFor
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.Navigator
import etalon.sports.ru.MainActivity
import etalon.sports.ru.R
import etalon.sports.ru.startServer
import etalon.tribuna.com.enums.ObjectType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import android.app.Activity
import android.widget.PopupMenu
import etalon.sports.ru.team.open
import storage.MainPreferences

@RunWith(RobolectricTestRunner::class)
class CommentsScreenTest {

    @After
    fun stop() = stopKoin()

    /** A blog post's comments (Ann's c1, Bob's c2), opened by the store's Ann, a moderator (session-facebook). */
    private fun openSignedIn(): Activity {
        var session by GlobalContext.get().get<MainPreferences>().stringPreference("session_token", "")
        session = "session-facebook"
        return open(GlobalContext.get().get<Navigator>().getCommentScreenIntent(ObjectType.BLOGPOST, "b1", "Post")).also { activity ->
            waitFor { activity.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount == 2 }
        }
    }

    /** The menu of Bob's comment, once it offers [item] (a moderator's items wait for the signed-in user). */
    private fun bobsMenu(activity: Activity, item: Int): PopupMenu {
        val list = activity.findViewById<RecyclerView>(R.id.list)
        waitFor {
            list.measure(0, 0)
            list.layout(0, 0, 480, 2000)
            list.getChildAt(1).findViewById<View>(R.id.img_more).performClick()
            ShadowPopupMenu.getLatestPopupMenu().menu.findItem(item).isVisible
        }
        return ShadowPopupMenu.getLatestPopupMenu()
    }

    @Test
    fun aCommentsAuthorIsBlocked() {
        val server = startServer()
        val menu = bobsMenu(openSignedIn(), R.id.action_block)
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.action_block))
        val prefs = GlobalContext.get().get<MainPreferences>()
        waitFor { prefs.getStringSet("blocked_users", emptySet()).isNotEmpty() }
        assertEquals(setOf("u2"), prefs.getStringSet("blocked_users", emptySet()))
        server.shutdown()
    }

    @Test
    fun aModeratorBansACommentsAuthorForADay() {
        val server = startServer()
        val menu = bobsMenu(openSignedIn(), R.id.action_ban)
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.action_ban))
        val bans = server.store.root.getAsJsonObject("query").getAsJsonArray("bans")
        waitFor { bans.size() == 1 }
        assertEquals(listOf("u2", "temporary", "86400"), listOf("userId", "type", "duration").map { bans[0].asJsonObject.get(it).asString })
        server.shutdown()
    }

    @Test
    fun commentsLoadAndARowIsLikedAndReported() {
        val server = startServer()
        var token by GlobalContext.get().get<MainPreferences>().stringPreference("session_token", "")
        token = "t"
        val intent = GlobalContext.get().get<Navigator>().getCommentScreenIntent(ObjectType.BLOGPOST, "b1", "Post")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        waitFor { list.adapter!!.itemCount == 2 }
        fun row(): View {
            list.measure(0, 0)
            list.layout(0, 0, 480, 2000)
            return list.getChildAt(0)
        }
        assertEquals("First!", row().findViewById<TextView>(R.id.txt_text).text)

        row().findViewById<View>(R.id.img_like).performClick()
        val reaction = server.store.root.getAsJsonObject("query").getAsJsonArray("reactions")[0].asJsonObject
        waitFor { !reaction.get("userReaction").isJsonNull }
        assertEquals("LIKE", reaction.get("userReaction").asString)
        waitFor { row().findViewById<TextView>(R.id.txt_react_count).text == "4" }
        assertEquals("4", row().findViewById<TextView>(R.id.txt_react_count).text)

        row().findViewById<View>(R.id.img_more).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.action_complain))
        val complaints = server.store.root.getAsJsonObject("query").getAsJsonArray("complaints")
        waitFor { complaints.size() == 1 }
        assertEquals("(c1, NEWS)", complaints[0].asJsonObject.get("complaint").asString)
        server.shutdown()
    }
}
