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
import storage.MainPreferences

@RunWith(RobolectricTestRunner::class)
class CommentsScreenTest {

    @After
    fun stop() = stopKoin()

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
