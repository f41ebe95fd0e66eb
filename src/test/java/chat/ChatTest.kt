package chat

import etalon.sports.ru.auth.waitFor
import android.widget.EditText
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

@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @After
    fun stop() = stopKoin()

    private fun message(id: Int) = JsonParser.parseString("""{"__typename": "ChatMessage", "id": "$id", "chatId": "ch1", "ctime": $id,
        "text": "m$id", "user": {"__typename": "User", "id": "u1", "name": "Ann"}}""")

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
    fun historyPagesBothWaysOnceAndOwnMessagesAreEditedAndDeleted() {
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
        assertEquals(listOf("false:" + (6..25).joinToString(","), "true:1,2,3,4,5", "false:21,22,23,24,25"), pages)

        presenter.quotedMessageId = "25"
        presenter.editMessage(ObjectType.COMMENT, "ch1", "changed")
        presenter.deleteMessage(ObjectType.COMMENT, "ch1", "24")
        waitFor { done.size == 2 }
        assertEquals(setOf("edited 25 changed true", "deleted 24"), done.toSet())
        server.shutdown()
    }
}
