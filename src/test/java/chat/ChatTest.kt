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
import etalon.sports.ru.MainActivity
import etalon.sports.ru.R
import etalon.sports.ru.ad.model.AdModel
import etalon.sports.ru.chat.domain.model.ChatRoomModel
import etalon.sports.ru.startServer
import etalon.sports.ru.team.open
import etalon.sports.ru.user.domain.model.BanTimeType
import etalon.sports.ru.user.domain.model.UserBan
import etalon.sports.ru.user.domain.model.UserRole
import etalon.tribuna.com.enums.ObjectType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import server.GraphQLServer
import storage.MainPreferences
import userban.BanType

@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @After
    fun stop() = stopKoin()

    private fun message(id: Int) = JsonParser.parseString("""{"__typename": "ChatMessage", "id": "$id", "chatId": "ch1", "ctime": $id,
        "text": "m$id", "user": {"__typename": "User", "id": "u1", "name": "Ann", "roles": [],
        "rating": {"__typename": "UserRating", "rating": "0", "position": "0"}}}""")

    private val messages get() = server.store.root.getAsJsonObject("query").getAsJsonObject("chatMessages").getAsJsonArray("list")
    private lateinit var server: GraphQLServer

    /** The sample chat ch1 (Ann's 101 and 103, Bob's 102), opened by the store's Ann (session-facebook) when [signedIn]. */
    private fun openChat(signedIn: Boolean = true): Activity {
        server = startServer()
        var session by GlobalContext.get().get<MainPreferences>().stringPreference("session_token", "")
        if (signedIn) session = "session-facebook"
        return open(GlobalContext.get().get<Navigator>().getChatScreenIntent("ch1", null)).also { activity ->
            waitFor { activity.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount == 3 }
        }
    }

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
        val offered = listOf(R.id.action_edit, R.id.action_delete, R.id.action_complain, R.id.action_block).filter { menu.menu.findItem(it).isVisible }
        if (item in offered) shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item!!))
        return offered
    }

    @Test
    fun ownMessagesAreEditedInTheInputAndDeleted() {
        val activity = openChat()
        assertEquals(listOf(R.id.action_edit, R.id.action_delete), menu(activity, 0, R.id.action_edit))
        val input = activity.findViewById<EditText>(R.id.message)
        assertEquals("Kick-off!", input.text.toString())
        input.setText("Kick-off at last!")
        activity.findViewById<View>(R.id.send).performClick()
        waitFor { shown(activity)[0] == "Kick-off at last!" }
        menu(activity, 2, R.id.action_delete)
        waitFor { shown(activity).size == 2 }
        assertEquals(listOf("Kick-off at last!", "Come on!"), shown(activity))
        assertEquals(listOf(4, "Kick-off at last!", true, true), listOf(messages.size(), messages[0].asJsonObject.get("text").asString,
            messages[0].asJsonObject.get("isEdited").asBoolean, messages[2].asJsonObject.get("isDeleted").asBoolean))
        server.shutdown()
    }

    @Test
    fun messageAuthorsComeFromTheirData() {
        val activity = openChat(signedIn = false)
        @Suppress("UNCHECKED_CAST")
        val models = (activity.findViewById<RecyclerView>(R.id.list).adapter as com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<Any>>).items as List<ChatModel>
        val (ann, bob) = models[0].user to models[1].user
        assertEquals(listOf("101", "102", "103"), models.map { it.id })
        assertEquals(listOf(UserRole("moderator")), ann.roles)
        assertEquals(listOf(40, 10), listOf(ann.daysRegistered, bob.daysRegistered))
        assertEquals(listOf(null, UserBan(BanType.TEMPORARY, BanTimeType("1700086400"))), listOf(ann.ban, bob.ban))
        server.shutdown()
    }

    @Test
    fun aSentQuoteShowsItsSenderAndTheQuotedMessage() {
        val activity = openChat()
        row(activity, 1).performClick()
        activity.findViewById<EditText>(R.id.message).setText("Indeed")
        activity.findViewById<View>(R.id.send).performClick()
        waitFor { shown(activity).size == 4 }
        val sent = row(activity, 3)
        assertEquals(listOf("Ann", "Come on!", "Indeed"), listOf(R.id.txt_name, R.id.txt_status, R.id.txt_text).map { sent.findViewById<TextView>(it).text.toString() })
        val stored = messages[4].asJsonObject
        assertEquals(listOf("u1", "102"), listOf(stored.getAsJsonObject("user").get("id").asString, stored.getAsJsonObject("parentMessage").get("id").asString))
        server.shutdown()
    }

    @Test
    fun anothersMessageIsComplainedAbout() {
        val activity = openChat()
        assertEquals(listOf(R.id.action_complain, R.id.action_block), menu(activity, 1, R.id.action_complain))
        val complaints = server.store.root.getAsJsonObject("query").getAsJsonArray("complaints")
        waitFor { complaints.size() == 1 }
        assertEquals("102", complaints[0].asJsonObject.get("messageId").asString)
        server.shutdown()
    }

    @Test
    fun chatOpensSendsAndShowsLiveMessages() {
        val server = startServer()
        val intent = GlobalContext.get().get<Navigator>().getChatScreenIntent("ch1", null)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        waitFor { list.adapter!!.itemCount == 3 }
        activity.findViewById<EditText>(R.id.message).setText("Hello")
        activity.findViewById<android.view.View>(R.id.send).performClick()
        waitFor { list.adapter!!.itemCount == 4 }
        assertEquals("Hello", server.store.root.getAsJsonObject("query").getAsJsonObject("chatMessages").getAsJsonArray("list")[4].asJsonObject.get("text").asString)
        server.store.change("subscription.chatMessageAdded", message(200))
        waitFor { list.adapter!!.itemCount == 5 }
        assertEquals(5, list.adapter!!.itemCount)
        server.shutdown()
    }

    @Test
    fun historyPagesBothWaysOnceInTheOrderAskedAndOwnMessagesAreEditedAndDeleted() {
        val server = startServer()
        server.store.change("query.chatMessages.list", JsonArray().apply { (1..25).forEach { add(message(it)) } })
        val pages = mutableListOf<String>()
        val done = mutableListOf<String>()
        val view = object : ChatView {
            override fun showMessages(messages: List<ChatModel>, isOlder: Boolean) {
                pages += "$isOlder:" + messages.joinToString(",") { it.id }
            }
            override fun onChatMessageEdited(message: ChatModel) { done += "edited ${message.id} ${message.text} ${message.isEdited}" }
            override fun onChatMessageDeleted(messageId: String) { done += "deleted $messageId" }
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
        loadKoinModules(chatModule)
        val presenter = GlobalContext.get().get<ChatPresenter> { parametersOf(view) }

        presenter.loadInitialMessages("ch1")
        waitFor { pages.size == 1 }
        presenter.onOlderMessageChanged("ch1", 6)
        waitFor { pages.size == 2 }
        presenter.onOlderMessageChanged("ch1", 6)
        presenter.onNewerMessageChanged("ch1", 20)
        waitFor { pages.size == 3 }
        assertEquals(listOf("false:" + (25 downTo 6).joinToString(","), "true:1,2,3,4,5", "false:25,24,23,22,21"), pages)

        presenter.quotedMessageId = "25"
        presenter.editMessage(ObjectType.COMMENT, "ch1", "changed")
        presenter.deleteMessage(ObjectType.COMMENT, "ch1", "24")
        waitFor { done.size == 2 }
        assertEquals(setOf("edited 25 changed true", "deleted 24"), done.toSet())
        server.shutdown()
    }
}
