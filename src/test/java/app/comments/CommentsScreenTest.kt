/*
 * Runs the comments and chat screens end to end under Robolectric against the local stub server,
 * whose JSON store each test reads or changes to check what the app sent. Screens open through
 * Navigator intents with open, which waits for a given text. shown lays a list out so every row
 * exists as a child, and pick opens a row's popup menu, clicks one item and returns the activity
 * it starts. Each test starts its own server, and Koin is stopped after each one.
 */
package app.comments

import etalon.sports.ru.auth.waitFor
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.Navigator
import etalon.sports.ru.R
import etalon.sports.ru.signIn
import etalon.sports.ru.signInFrom
import etalon.sports.ru.startServer
import etalon.sports.ru.team.open
import etalon.sports.ru.team.tap
import etalon.sports.ru.team.tapLink
import etalon.sports.ru.team.texts
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import com.google.gson.JsonPrimitive
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.junit.Assert.assertTrue
import etalon.tribuna.com.enums.ObjectType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPopupMenu
import server.GraphQLServer
import storage.MainPreferences
import java.io.File
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class CommentsScreenTest {

    @After
    fun stop() = stopKoin()

    /**
     * The comments of the blog post [id], built by the app's own Navigator.
     */
    private fun commentsOf(id: String) = GlobalContext.get().get<Navigator>().getCommentScreenIntent(ObjectType.BLOGPOST, id, "Post")

    /** The texts of all the list's rows, laid out at their full height. */
    private fun shown(list: RecyclerView): List<String> {
        // Two zero specs are UNSPECIFIED, so the list measures to the height of all its rows;
        // laying it out at that height makes a child for every row, and child indexes then match
        // positions.
        list.measure(0, 0)
        list.layout(0, 0, 480, list.measuredHeight)
        return texts(list)
    }

    /** Picks [item] in the menu of the list's [row] once the menu offers it (a moderator's items wait for the signed-in user); answers the screen that it starts. */
    private fun pick(activity: Activity, item: Int, row: Int = 0): Intent? {
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // The click is repeated inside the wait because the menu is built at click time, and items
        // that depend on the signed-in user show only once it has loaded.
        waitFor {
            shown(list)
            list.getChildAt(row).findViewById<View>(R.id.img_more).performClick()
            ShadowPopupMenu.getLatestPopupMenu().menu.findItem(item).isVisible
        }
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Checked again after waiting, so a menu that never offered the item fails the test.
        assertTrue(menu.menu.findItem(item).isVisible)
        // Calls the menu's click listener with the item, as a user's choice would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))
        // Null when the item starts no screen, hence the nullable result.
        return shadowOf(activity).nextStartedActivity
    }

    /** Ann, a moderator (session-facebook), bans Bob, the author of c2, for a day and blocks him. */
    @Test
    fun aModeratorBansACommentsAuthorForADayAndBlocksHim() {
        val server = startServer()
        signIn()
        val comments = open(commentsOf("b1")) { "First!" in it }
        // Row 1 is c2, the other user's comment; row 0 is c1.
        pick(comments, R.id.action_ban, 1)
        // The server appends each ban to query.bans in its store, so the request the app sent is
        // read from there.
        val bans = server.store.root.getAsJsonObject("query").getAsJsonArray("bans")
        waitFor { bans.size() == 1 }
        // A day's temporary ban is 86400 seconds (24 × 60 × 60).
        assertEquals(listOf("u2", "temporary", "86400"), listOf("userId", "type", "duration").map { bans[0].asJsonObject.get(it).asString })
        pick(comments, R.id.action_block, 1)
        val prefs = GlobalContext.get().get<MainPreferences>()
        // Blocking is checked in the app's preferences, under blocked_users, not in the server
        // store.
        waitFor { prefs.getStringSet("blocked_users", emptySet()).isNotEmpty() }
        assertEquals(setOf("u2"), prefs.getStringSet("blocked_users", emptySet()))
        server.shutdown()
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun commentsLoadAndARowIsLikedAndReported() {
        val server = startServer()
        // store.change sets a value at a path in the JSON store: here c2's text, so it carries the
        // link tapped at the end.
        server.store.change("query.comments.list[id=c2].text", JsonPrimitive("Nice post: https://club.example/post"))
        // Signed in as a user for whom c1 in row 0 can be liked and reported.
        signIn("session-bob")
        val screen = open(commentsOf("b1")) { "First!" in it }
        val list = screen.findViewById<RecyclerView>(R.id.list)
        // Lays the list out again on each call, so it returns the row as currently bound.
        fun row(): View {
            shown(list)
            return list.getChildAt(0)
        }
        assertEquals("First!", row().findViewById<TextView>(R.id.txt_text).text.toString())

        row().findViewById<View>(R.id.img_like).performClick()
        // The reaction object is read before the like and then watched as the server changes it in
        // place.
        val reaction = server.store.root.getAsJsonObject("query").getAsJsonArray("reactions")[0].asJsonObject
        waitFor { !reaction.get("userReaction").isJsonNull }
        assertEquals("LIKE", reaction.get("userReaction").asString)
        // The wait covers the round trip to the server and the rebinding of the row.
        waitFor { row().findViewById<TextView>(R.id.txt_react_count).text == "4" }
        assertEquals("4", row().findViewById<TextView>(R.id.txt_react_count).text)

        pick(screen, R.id.action_complain)
        val complaints = server.store.root.getAsJsonObject("query").getAsJsonArray("complaints")
        waitFor { complaints.size() == 1 }
        // The complaint names c1, the comment in row 0.
        assertEquals("(c1, NEWS)", complaints[0].asJsonObject.get("complaint").asString)
        // A web address in a comment opens (the window lays the list out again: shown laid it out whole).
        list.requestLayout()
        // Row 1 is c2, whose text now holds the link.
        tapLink(list.getChildAt(1).findViewById(R.id.txt_text))
        // The started activity's data is the address from the comment.
        assertEquals("https://club.example/post", shadowOf(screen).nextStartedActivity.dataString)
        server.shutdown()
    }

    @Test
    fun theRowsReplyOpensReplyModeWhichSendsAReplyThatShowsUnderTheComment() {
        val server = startServer()
        signIn()
        // Reply on row 0 returns the intent of a second comments screen in reply mode.
        val reply = pick(open(commentsOf("b1")) { "First!" in it }, R.id.action_reply)!!
        assertTrue(reply.getBooleanExtra("isReply", false))
        val screen = open(reply) { "First!" in it }
        val list = screen.findViewById<RecyclerView>(R.id.list)
        // Reply mode shows the replies already under c1, such as Agreed.
        waitFor { "Agreed" in shown(list) }
        screen.findViewById<EditText>(R.id.message).setText("Me too")
        screen.findViewById<View>(R.id.send).performClick()
        waitFor { "Me too" in shown(list) }
        // The new reply sits under its parent after the earlier reply, before the next top-level
        // comment.
        assertEquals(listOf("First!", "Agreed", "Me too", "Nice post"), shown(list).filter { it in setOf("First!", "Agreed", "Me too", "Nice post") })
        // The store adds the reply to the same comment list, attached to comment c1 rather than to
        // the post.
        val sent = server.store.root.getAsJsonObject("query").getAsJsonObject("comments").getAsJsonArray("list").last().asJsonObject
        assertEquals(listOf("COMMENT", "c1", "Me too"), listOf("objectClass", "objectId", "text").map { sent.get(it).asString })
        server.shutdown()
    }

    @Test
    fun ownCommentsAreEditedInEditModeAndDeleted() {
        val server = startServer()
        signIn()
        // Read before editing; the same JSON object shows the server's changes later.
        val c1 = server.store.root.getAsJsonObject("query").getAsJsonObject("comments").getAsJsonArray("list")[0].asJsonObject
        val comments = open(commentsOf("b1")) { "First!" in it }
        val edit = pick(comments, R.id.action_edit)!!
        assertTrue(edit.getBooleanExtra("isEdit", false))
        val screen = open(edit) { "First!" in it }
        val input = screen.findViewById<EditText>(R.id.message)
        // Edit mode fills the input with the comment's current text.
        waitFor { input.text.toString() == "First!" }
        input.setText("First! (edited)")
        screen.findViewById<View>(R.id.send).performClick()
        waitFor { "First! (edited)" in shown(screen.findViewById(R.id.list)) }
        assertEquals("First! (edited)", c1.get("text").asString)
        // The comments around c1 (the store's commentsMiddle reads its comments) show the new text.
        val around = GlobalContext.get().get<Navigator>().getCommentMiddleScreenIntent(ObjectType.BLOGPOST, "b1", "c1", "Post")
        assertTrue("First! (edited)" in shown(open(around) { "First! (edited)" in it }.findViewById(R.id.list)))

        // Back on the first screen, row 0 is still c1, so Delete removes it.
        pick(comments, R.id.action_delete)
        waitFor { "First!" !in shown(comments.findViewById(R.id.list)) }
        assertEquals(listOf("Nice post"), shown(comments.findViewById(R.id.list)).filter { it == "First!" || it == "Nice post" })
        // The store marks c1 deleted instead of removing it from the list.
        assertTrue(c1.get("isDeleted").asBoolean)
        server.shutdown()
    }

    /** Deleted in the store, Bob's comment c2 and message 102 stay out of their screens. */
    @Test
    fun deletedCommentsAndMessagesStayOut() {
        val server = startServer()
        val query = server.store.root.getAsJsonObject("query")
        // The flags are set before any screen opens, so the first load already sees them.
        query.getAsJsonObject("comments").getAsJsonArray("list")[1].asJsonObject.addProperty("isDeleted", true)
        query.getAsJsonObject("chatMessages").getAsJsonArray("list")[1].asJsonObject.addProperty("isDeleted", true)
        assertEquals(listOf("First!"), texts(open(commentsOf("b1")) { "First!" in it }).filter { it == "First!" || it == "Nice post" })
        val chat = open(GlobalContext.get().get<Navigator>().getChatScreenIntent("ch1")) { "Goal!" in it }
        // The filter includes the deleted message's text, so its absence is what is checked.
        assertEquals(listOf("Kick-off!", "Goal!"), texts(chat).filter { it in setOf("Kick-off!", "Come on!", "Goal!") })
        server.shutdown()
    }

    /** Signed out, a comment and a chat message are refused (unauthenticated): nothing is stored, the input keeps the text and the app goes home. */
    @Test
    fun sendingSignedOutStoresNothing() {
        val server = startServer()
        val query = server.store.root.getAsJsonObject("query")
        val navigator = GlobalContext.get().get<Navigator>()
        // The same steps run for comments and a chat; each triple holds the intent, a text that
        // shows it has loaded, and the store list a send would add to.
        for ((intent, shown, list) in listOf(Triple(commentsOf("b1"), "First!", query.getAsJsonObject("comments").getAsJsonArray("list")),
                Triple(navigator.getChatScreenIntent("ch1"), "Kick-off!", query.getAsJsonObject("chatMessages").getAsJsonArray("list")))) {
            // The size is taken before sending, so anything a refused send stored would show up.
            val size = list.size()
            val screen = open(intent) { shown in it }
            screen.findViewById<EditText>(R.id.message).setText("Hi")
            screen.findViewById<View>(R.id.send).performClick()
            // The refusal is seen through the screen the app starts.
            waitFor { shadowOf(screen).peekNextStartedActivity() != null }
            // Intents are compared by toUri(0), since Intent has no value equality.
            assertEquals(navigator.getHomeScreenIntent().toUri(0), shadowOf(screen).nextStartedActivity.toUri(0))
            assertEquals(size, list.size())
            // The typed text stays in the input after the refusal.
            assertEquals("Hi", screen.findViewById<EditText>(R.id.message).text.toString())
        }
        server.shutdown()
    }

    /**
     * Signed out, a complaint sends no complaint but starts the log-in; the sign-in brings the moderator's items into the
     * menu on return, and her own comment's menu edits it, with no complaint, block or ban against herself.
     */
    @Test
    fun aSignInFromAComplaintReadsTheUserAgain() {
        val server = startServer()
        val comments = open(commentsOf("b1")) { "First!" in it }
        // Signed out, Complain on c2 starts the log-in instead of sending.
        pick(comments, R.id.action_complain, 1)
        // signInFrom completes that log-in from the comments screen, which then reads the user
        // again.
        signInFrom(comments)
        // The store may have no complaints array until one is sent, hence the default of 0.
        assertEquals(0, server.store.root.getAsJsonObject("query").getAsJsonArray("complaints")?.size() ?: 0)
        // Ban is offered only to the moderator, so pick succeeding shows the user was read again
        // after signing in.
        pick(comments, R.id.action_ban, 1)
        // Edit is offered on row 0, the signed-in user's own comment.
        pick(comments, R.id.action_edit)
        val own = ShadowPopupMenu.getLatestPopupMenu().menu
        // On the user's own comment, complaint, block and ban are all hidden.
        assertEquals(listOf(false, false, false), listOf(R.id.action_complain, R.id.action_block, R.id.action_ban).map { own.findItem(it).isVisible })
        server.shutdown()
    }

    /** Offline, the comments say so with Try again, which loads them once the server is back; an unknown id's say there are none. */
    @Test
    fun offlineTheCommentsSaySoAndTryAgainLoadsThem() {
        // A server is started and shut down at once to get its port, so the app meets a refused
        // connection.
        val port = URI(startServer().apply { shutdown() }.url).port
        val screen = open(commentsOf("b1")) { "No connection" in it }
        val zeroView = screen.findViewById<View>(R.id.zeroView)
        assertEquals(listOf("No connection", "Try again"), texts(zeroView))
        // A new server on the same port, from the same store file, brings the app back online.
        val server = GraphQLServer(File("stubs/server/store.json")).start(port)
        // Tapping the zero view is its Try again.
        tap(zeroView)
        waitFor { "First!" in shown(screen.findViewById(R.id.list)) }
        // A successful load hides the zero view.
        assertEquals(View.GONE, zeroView.visibility)
        // An unknown id's comments are none: the zero view says so.
        assertEquals(listOf("Nothing here yet", "Try again"), texts(open(commentsOf("nope")) { "Nothing here yet" in it }.findViewById<View>(R.id.zeroView)))
        server.shutdown()
    }

    @Test
    fun aCommentsRepliesOpenUnderItAndPageAsTheCommentListDoes() {
        val server = startServer()
        val list = server.store.root.getAsJsonObject("query").getAsJsonObject("comments").getAsJsonArray("list")
        // Each added comment copies c2 (list[1]) with a new id of the form parent-index, e.g.
        // b1-3, and a new text.
        val comment = { i: Int, on: String, text: String -> list[1].deepCopy().asJsonObject.apply { addProperty("id", "$on-$i"); addProperty("text", text) } }
        repeat(20) { list.add(comment(it, "b1", "Comment $it")) }
        // Pointed at comment c1, these become its replies, on top of the Agreed reply it already
        // has.
        repeat(20) { list.add(comment(it, "c1", "Reply $it").apply { addProperty("objectClass", "COMMENT"); addProperty("objectId", "c1") }) }
        val screen = open(commentsOf("b1")) { "First!" in it }
        val rows = screen.findViewById<RecyclerView>(R.id.list)
        @Suppress("UNCHECKED_CAST")
        val items = { (rows.adapter as ListDelegationAdapter<List<Any>>).items.orEmpty() }
        // EXACTLY specs give the list a fixed 480 × 800 window, so only the rows that fit are laid
        // out, unlike shown.
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        rows.measure(exactly(480), exactly(800))
        rows.layout(0, 0, 480, 800)
        // The first page shows 20 top-level comments.
        assertEquals(20, items().count { it is CommentModel })
        // Scrolling to the last item asks for the next page.
        rows.scrollToPosition(items().size - 1)
        // The list is measured and laid out inside the wait, as scrolling alone lays nothing out
        // here.
        waitFor { rows.measure(exactly(480), exactly(800)); rows.layout(0, 0, 480, 800); items().count { it is CommentModel } > 20 }
        // 22 is every top-level comment of b1 once the second page is in.
        assertEquals(22, items().count { it is CommentModel })

        shown(rows)
        // Reply on row 0, c1, opens its replies under it.
        rows.getChildAt(0).findViewById<View>(R.id.txt_reply).performClick()
        // c1 has Agreed plus the 20 added replies, 21 in all; the first page shows 20 of them.
        waitFor { items().count { it is ChildCommentModel } == 20 }
        assertEquals(listOf("First!", "Agreed", "Reply 0"), shown(rows).filter { it == "First!" || it == "Agreed" || it.startsWith("Reply ") }.take(3))
        // c1 at index 0 and its first 20 replies at 1–20 put the MoreReplies row at 21.
        assertTrue(items()[21] is MoreReplies)
        shown(rows)
        // Clicking MoreReplies loads the one remaining reply, making 21.
        rows.getChildAt(21).performClick()
        waitFor { items().count { it is ChildCommentModel } == 21 }
        // The last reply now sits right above Nice post, the next top-level comment.
        assertEquals(listOf("Reply 18", "Reply 19", "Nice post"), shown(rows).filter { it.startsWith("Reply 1") || it == "Nice post" }.takeLast(3))
        server.shutdown()
    }
}
