/*
 * Opens the chat screen for ch1 and checks that the activity title comes from the server's room
 * list. It also checks the local ChatRepository afterwards: ch1's stale copy takes the server's
 * title, while ch9, which the server lacks, stays. Local reads and writes run on Schedulers.io()
 * and block for their result.
 */
package chatroom

import etalon.sports.ru.auth.waitFor
import app.base.Navigator
import chat.storage.ChatRepository
import etalon.sports.ru.MainActivity
import etalon.sports.ru.startServer
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import model.ChatRoom
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatRoomTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun theChatScreenTakesItsRoomFromTheRoomListAndKeepsTheChangedRoomsLocally() {
        val server = startServer()
        val local = GlobalContext.get().get<ChatRepository>()
        // A local copy that differs from the server's is replaced; one the server has not is kept.
        Completable.fromAction { local.saveChats(listOf(ChatRoom("ch1", false, "Old title"), ChatRoom("ch9", true, "Gone"))) }
            .subscribeOn(Schedulers.io()).blockingAwait()
        val intent = GlobalContext.get().get<Navigator>().getChatScreenIntent("ch1", null)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The title is set asynchronously, so it is polled before it is asserted.
        waitFor { activity.title == "Match chat" }
        assertEquals("Match chat", activity.title)
        // The local write may land after the title shows, so the stored title is polled as well.
        waitFor { local.getChat("ch1").subscribeOn(Schedulers.io()).blockingGet().title == "Match chat" }
        // The rooms are sorted by id, so the check does not depend on the order in which the
        // repository returns them.
        assertEquals(listOf(ChatRoom("ch1", false, "Match chat"), ChatRoom("ch9", true, "Gone")), local.getAllChats().subscribeOn(Schedulers.io()).blockingGet().sortedBy { it.id })
        server.shutdown()
    }
}
