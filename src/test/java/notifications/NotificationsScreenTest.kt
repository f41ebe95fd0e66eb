/*
 * Drives the notifications screen against the fake server from startServer. The first test edits
 * the server's stored notification n2 and signs in. It then opens the screen through the app's
 * Navigator intent and checks the rows, their click targets, a like and the watched marks written
 * back to the store. The second test shuts the server down before the screen opens, so the feed
 * loads without it. waitFor polls for work that the app finishes on its own threads.
 */
package notifications

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.base.Navigator
import com.google.gson.JsonPrimitive
import error.ErrorItem
import etalon.sports.ru.MainActivity
import etalon.sports.ru.R
import etalon.sports.ru.auth.waitFor
import etalon.sports.ru.signIn
import etalon.sports.ru.startServer
import etalon.sports.ru.team.open
import etalon.sports.ru.team.tap
import etalon.sports.ru.team.tapLink
import etalon.sports.ru.team.texts
import feed.FooterItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ui.feed.MessageFeedAdapter

@RunWith(RobolectricTestRunner::class)
class NotificationsScreenTest {

    @After
    fun stop() = stopKoin()

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun theFeedShowsEachKnownNotificationAndARowOpensItsContentAndClearsIt() {
        val server = startServer()
        // The server keeps its answers as JSON in store, and change sets the value at this path,
        // so n2's chat reply carries a web address for the link tap further down.
        server.store.change("query.notifications.fields[id=n2].action.reply.body.chat.data.entity.text", JsonPrimitive("Come on! https://club.example/live"))
        signIn()
        // The intent the app builds for opening notification n2 of type COMMENT_REPLY.
        val intent = GlobalContext.get().get<Navigator>().getNotificationScreenIntent("n2", "COMMENT_REPLY", false)
        // The lambda tests the screen's texts, and the screen is taken once they contain n1's
        // line.
        val activity = open(intent) { it.contains("liked your post: Derby notes") }
        assertTrue(texts(activity).containsAll(listOf("liked your post: Derby notes", "replied in chat: Come on! https://club.example/live", "Nice post", "Comment by Bob")))
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // n1, n2, n3 and the footer; a notice without its reaction and an unknown type show no row.
        assertEquals(4, list.adapter!!.itemCount)
        // Each of the first three rows is clicked in turn; idling the main looper lets the click's
        // posted work start its activity before the next started activity is read.
        val opened = (0..2).map { row ->
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Only these four extras are compared, and a key the intent lacks reads as null.
            shadowOf(activity).nextStartedActivity.extras!!.let { e -> listOf("screen", "type", "id", "parentId").map { e.getString(it) } }
        }
        // n1 opens the comments of blog post b1, n2 opens the chat ch1 under parent 102, and n3
        // opens the comments of b1 around comment c2.
        assertEquals(listOf(listOf("comments", "BLOGPOST", "b1", null), listOf("chat", null, "ch1", "102"), listOf("commentMiddle", "BLOGPOST", "b1", "c2")), opened)
        // A web address in the chat row opens.
        tapLink(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.txt_text))
        assertEquals("https://club.example/live", shadowOf(activity).nextStartedActivity.dataString)
        // The comment's author opens their posts.
        tap(list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById(R.id.img_avatar))
        assertEquals("u2", shadowOf(activity).nextStartedActivity.getStringExtra("id"))
        // The comment row's like goes to the server.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<android.view.View>(R.id.img_like).performClick()
        // This reads the store afresh on every call, so waitFor sees the server take the like; it
        // finds the reaction whose objectId is c2.
        val reaction = { server.store.root.getAsJsonObject("query").getAsJsonArray("reactions").map { it.asJsonObject }.firstOrNull { it.get("objectId").asString == "c2" } }
        // The like reaches the server from another thread, so the test polls until userReaction is
        // no longer JSON null.
        waitFor { reaction()?.get("userReaction")?.isJsonNull == false }
        assertEquals("LIKE", reaction()!!.get("userReaction").asString)
        // Each notification's watchedAt stays JSON null until the app marks it watched.
        val fields = server.store.root.getAsJsonObject("query").getAsJsonObject("notifications").getAsJsonArray("fields")
        // This waits for n1's mark; n2's mark is checked together with it just below.
        waitFor { !fields[0].asJsonObject.get("watchedAt").isJsonNull }
        // The opened row and the one the screen was opened for are cleared.
        assertEquals(listOf(false, false), (0..1).map { fields[it].asJsonObject.get("watchedAt").isJsonNull })
        server.shutdown()
    }

    @Test
    fun withoutTheServerTheFeedShowsItsNoConnectionRowBeforeTheFooter() {
        // The server runs only for signIn and is shut down before the screen opens.
        startServer().also { signIn() }.shutdown()
        val intent = GlobalContext.get().get<Navigator>().getNotificationScreenIntent("n1", null, true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.list).adapter as MessageFeedAdapter
        // Polls until both rows are there: the error row and the footer.
        waitFor { adapter.itemCount >= 2 }
        assertEquals(listOf(ErrorItem::class, FooterItem::class), adapter.items!!.map { it::class })
        // The error row's text comes first on screen.
        assertEquals("No connection", texts(activity).first())
    }
}
