package chat

import etalon.sports.ru.auth.waitFor
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.Navigator
import chat.presenter.ChatPresenter
import chat.presenter.ChatView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import etalon.sports.ru.R
import etalon.sports.ru.ad.model.AdModel
import etalon.sports.ru.chat.domain.model.ChatRoomModel
import etalon.sports.ru.signIn
import etalon.sports.ru.signInFrom
import etalon.sports.ru.startServer
import etalon.sports.ru.team.open
import etalon.sports.ru.team.tap
import etalon.sports.ru.team.tapLink
import etalon.sports.ru.team.touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPopupMenu
import server.GraphQLServer

@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @After
    fun stop() = stopKoin()

    /**
     * Builds a store ChatMessage whose id and ctime both equal id and whose sender is u1; text
     * defaults to "m" plus the id, so message(7) has text m7.
     */
    private fun message(id: Int, text: String = "m$id") = JsonParser.parseString("""{"__typename": "ChatMessage", "id": "$id", "chatId": "ch1", "ctime": "$id",
        "text": "$text", "user": {"__typename": "User", "id": "u1", "name": "Ann", "roles": [],
        "rating": {"__typename": "UserRating", "rating": "0", "position": "0"}}}""")

    /**
     * A getter, so each read walks the store afresh and sees what the app has written since; it
     * needs server to be set first.
     */
    private val messages get() = server.store.root.getAsJsonObject("query").getAsJsonObject("chatMessages").getAsJsonArray("list")
    private lateinit var server: GraphQLServer

    /** The sample chat ch1 (Ann's 101 and 103, Bob's 102), opened by the store's Ann (session-facebook), or signed out (""). */
    private fun openChat(session: String = "session-facebook"): Activity {
        // The server starts before signIn because a non-empty session makes signIn fetch the
        // current user from the network.
        server = startServer()
        signIn(session)
        // Returns only once the three sample messages are in the adapter, so callers can address
        // rows 0 to 2 at once.
        return open(GlobalContext.get().get<Navigator>().getChatScreenIntent("ch1", null)).also { activity ->
            waitFor { activity.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount == 3 }
        }
    }

    /**
     * Lays the list out again before each lookup, so rows reflect the adapter's latest contents;
     * index counts laid-out children, not adapter positions.
     */
    private fun row(activity: Activity, index: Int): View = activity.findViewById<RecyclerView>(R.id.list).run {
        measure(0, 0)
        layout(0, 0, 480, 2000)
        getChildAt(index)
    }

    private fun shown(activity: Activity) = (0 until activity.findViewById<RecyclerView>(R.id.list).childCount)
        .map { row(activity, it).findViewById<TextView>(R.id.txt_text).text.toString() }

    /** Opens the menu of the message at [index] and chooses [item] when it is offered; answers the items offered. */
    private fun menu(activity: Activity, index: Int, item: Int? = null): List<Int> {
        row(activity, index).findViewById<View>(R.id.img_more).performClick()
        val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        // All four ids must exist in the popup's menu, since findItem would otherwise return null;
        // only visible ones count as offered, in this fixed order.
        val offered = listOf(R.id.action_edit, R.id.action_delete, R.id.action_complain, R.id.action_block).filter { menu.menu.findItem(it).isVisible }
        // The click goes straight to the listener, as a tap on the item would; an item that is not
        // offered is left unchosen, so callers can just read the offer.
        if (item in offered) shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item!!))
        return offered
    }

    @Test
    fun ownMessagesAreEditedInTheInputAndDeleted() {
        val activity = openChat()
        // Row 0 is the signed-in user's own message, so edit and delete are offered; choosing edit
        // loads its text into the input, and the next send saves an edit.
        assertEquals(listOf(R.id.action_edit, R.id.action_delete), menu(activity, 0, R.id.action_edit))
        val input = activity.findViewById<EditText>(R.id.message)
        assertEquals("Kick-off!", input.text.toString())
        input.setText("Kick-off at last!")
        activity.findViewById<View>(R.id.send).performClick()
        waitFor { shown(activity)[0] == "Kick-off at last!" }
        // Deleting row 2 drops it from the list, but the store keeps the entry marked isDeleted,
        // so the store's list size stays at four.
        menu(activity, 2, R.id.action_delete)
        waitFor { shown(activity).size == 2 }
        assertEquals(listOf("Kick-off at last!", "Come on!"), shown(activity))
        assertEquals(listOf(4, "Kick-off at last!", true, true), listOf(messages.size(), messages[0].asJsonObject.get("text").asString,
            messages[0].asJsonObject.get("isEdited").asBoolean, messages[2].asJsonObject.get("isDeleted").asBoolean))
        server.shutdown()
    }

    /** A tap on its text quotes a message; the sent message shows its sender and the quote; a live one follows, whose web address opens. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun chatOpensSendsAQuoteAndShowsLiveMessages() {
        val activity = openChat()
        // Tapping the other user's text in row 1 makes it the quote, so the next send stores it as
        // parentMessage 102.
        tap(row(activity, 1).findViewById(R.id.txt_text))
        activity.findViewById<EditText>(R.id.message).setText("Indeed")
        activity.findViewById<View>(R.id.send).performClick()
        waitFor { shown(activity).size == 4 }
        // The sent message is appended as row 3, and its status line shows the quoted text.
        val sent = row(activity, 3)
        assertEquals(listOf("Ann", "Come on!", "Indeed"), listOf(R.id.txt_name, R.id.txt_status, R.id.txt_text).map { sent.findViewById<TextView>(it).text.toString() })
        val stored = messages[4].asJsonObject
        assertEquals(listOf("u1", "102"), listOf(stored.getAsJsonObject("user").get("id").asString, stored.getAsJsonObject("parentMessage").get("id").asString))
        // Changing the subscription path in the store pushes a live message to the open chat,
        // which must append it as a fifth row.
        server.store.change("subscription.chatMessageAdded", message(200, "See https://club.example/live"))
        waitFor { shown(activity).size == 5 }
        assertEquals(5, shown(activity).size)
        // The window lays the list out again (shown laid it out whole); a finger drags it to the live message.
        val list = activity.findViewById<RecyclerView>(R.id.list).apply { requestLayout() }
        // Three drags of -200 each scroll the relaid list far enough for position 4 to have a
        // holder.
        repeat(3) { touch(list, -200) }
        tapLink(list.findViewHolderForAdapterPosition(4)!!.itemView.findViewById(R.id.txt_text))
        assertEquals("https://club.example/live", shadowOf(activity).nextStartedActivity.dataString)
        server.shutdown()
    }

    /**
     * Signed out, a complaint starts the log-in; back signed in, Ann's messages are her own. With Bob's message's menu open,
     * four new messages come in (past five rows, a rebind gives its row's holder Ann's message): the complaint is about his.
     */
    @Test
    fun anothersMessageIsComplainedAboutAfterASignIn() {
        // An empty session means nobody is signed in, so the complaint on row 1 starts the log-in
        // screen, which signInFrom completes.
        val activity = openChat("")
        menu(activity, 1, R.id.action_complain)
        signInFrom(activity)
        // The list reloads after the sign-in; each check reopens row 0's menu until edit and
        // delete appear, showing that ownership is recomputed.
        waitFor { activity.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount == 3 && menu(activity, 0) == listOf(R.id.action_edit, R.id.action_delete) }
        assertEquals(listOf(R.id.action_edit, R.id.action_delete), menu(activity, 0))
        // Opening row 1's menu last leaves it as the latest popup, which is reused after the new
        // messages arrive.
        assertEquals(listOf(R.id.action_complain, R.id.action_block), menu(activity, 1))
        // Each push is awaited before the next one, so the row count climbs 4, 5, 6, 7 one step at
        // a time.
        repeat(4) { server.store.change("subscription.chatMessageAdded", message(200 + it)); waitFor { shown(activity).size == 4 + it } }
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The complaint is chosen on the menu opened before the pushes, and it must still name
        // message 102.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.action_complain))
        // The array is fetched once and then polled, so the server must add complaints to this
        // same array.
        val complaints = server.store.root.getAsJsonObject("query").getAsJsonArray("complaints")
        waitFor { complaints.size() == 1 }
        assertEquals("102", complaints[0].asJsonObject.get("messageId").asString)
        server.shutdown()
    }

    @Test
    fun historyPagesBothWaysOnceInTheOrderAsked() {
        val server = startServer()
        // Replaces the store's list with messages 1 to 25 so that paging has more than one page to
        // fetch.
        server.store.change("query.chatMessages.list", JsonArray().apply { (1..25).forEach { add(message(it)) } })
        val pages = mutableListOf<String>()
        // Only showMessages records anything: each call adds its direction and ids in order, so
        // the pages list shows which way, and in which order, pages came.
        val view = object : ChatView {
            override fun showMessages(messages: List<ChatModel>, isOlder: Boolean) {
                pages += "$isOlder:" + messages.joinToString(",") { it.id }
            }
            override fun onChatMessageEdited(message: ChatModel) = Unit
            override fun onChatMessageDeleted(messageId: String) = Unit
            override fun showNewMessage(message: ChatModel) = Unit
            override fun onAddChatMessageSocket(message: ChatModel) = Unit
            override fun onMessageDeleteFailed(messageId: String) = Unit
            override fun showSendError(error: Throwable, text: String, isQuote: Boolean) = Unit
            override fun showError(message: String?) = Unit
            override fun showAd(ad: AdModel) = Unit
            override fun onChatRoom(room: ChatRoomModel) = Unit
            override fun highlightMessage(messageId: String) = Unit
            override fun setInitialLoading(loading: Boolean) = Unit
            override fun setOlderLoading(loading: Boolean) = Unit
            override fun setNewerLoading(loading: Boolean) = Unit
            override fun setMiddleLoading(loading: Boolean) = Unit
            override fun setSending(sending: Boolean) = Unit
            override fun setEditing(editing: Boolean) = Unit
            override fun handleServerError(exception: etalon.sports.ru.api.error.ServerErrorException) = Unit
        }
        // The chat module is added to the running Koin graph, and ChatPresenter is then built with
        // this view as its parameter.
        loadKoinModules(chatModule)
        val presenter = GlobalContext.get().get<ChatPresenter> { parametersOf(view) }

        // The first page holds twenty messages, ids 25 down to 6, and has isOlder false.
        presenter.loadInitialMessages("ch1")
        waitFor { pages.size == 1 }
        // An older request from message 6 brings the remaining 1 to 5, in ascending order.
        presenter.onOlderMessageChanged("ch1", 6)
        waitFor { pages.size == 2 }
        // Repeating the older request adds no page; only the newer request from 20 adds one, so
        // three pages are recorded.
        presenter.onOlderMessageChanged("ch1", 6)
        presenter.onNewerMessageChanged("ch1", 20)
        waitFor { pages.size == 3 }
        assertEquals(listOf("false:" + (25 downTo 6).joinToString(","), "true:1,2,3,4,5", "false:25,24,23,22,21"), pages)
        server.shutdown()
    }
}
