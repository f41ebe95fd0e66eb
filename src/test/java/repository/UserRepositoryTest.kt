package repository

import chat.Chat
import comment.Comment
import etalon.sports.ru.signIn
import etalon.sports.ru.startServer
import notification.CommentAction
import notification.ReactionOnBlogpostAction
import notification.ReplyToChatAction
import notification.UnknownAction
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import react.ReactModel
import tag.TagModel
import types.NotificationType

@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun theSignedInUserIsLoadedUpdatedAndGetsAnAvatar() {
        val server = startServer()
        val repository = GlobalContext.get().get<UserRepository>()
        signIn()
        assertEquals("u1", repository.getAuthorizedUserFromNetwork().blockingGet().id)
        assertEquals("u1", repository.getCachedUser().blockingGet().id)
        assertEquals("Anna", repository.updateUser("u1", null, null, "Anna", null).blockingGet().realname)
        val url = repository.getAvatarUrl().blockingGet()
        assertNotNull(repository.loadAvatar(MultipartBody.Part.createFormData("file", "a.png", byteArrayOf(1, 2).toRequestBody()), url).blockingGet())
        assertEquals(2, server.uploads["/upload/avatar/u1"]?.size)
        server.shutdown()
    }

    @Test
    fun theNotificationsMapToAnActionPerTypeAndAClearedOneIsWatched() {
        val server = startServer()
        signIn()
        val repository = GlobalContext.get().get<UserRepository>()
        val list = repository.getUserNotificationList().blockingGet()
        assertEquals(listOf(NotificationType.REACTION, NotificationType.COMMENT_REPLY, NotificationType.COMMENT, NotificationType.REACTION, NotificationType.UNKNOWN), list.map { it.type })
        (list[0].action as ReactionOnBlogpostAction).run { assertEquals(listOf("liked your post", TagModel("b1", "Derby notes"), ReactModel("LIKE")), listOf(text, tag, reaction)) }
        (list[1].action as ReplyToChatAction).run { assertEquals(listOf("replied in chat", Chat("102", "Come on!", "ch1")), listOf(text, chat)) }
        assertEquals(Comment("c1", "First!", "BLOGPOST", "b1"), (list[2].action as CommentAction).comment)
        // A reaction notice without its reaction, and an entry with no action, map to UnknownAction.
        assertEquals(listOf(true, true), list.drop(3).map { it.action is UnknownAction })
        assertEquals(listOf(null, null, 1700000150L), list.take(3).map { it.watchedAt })
        repository.clearEvent("n1").blockingAwait()
        assertNotNull(repository.getUserNotificationList().blockingGet()[0].watchedAt)
        server.shutdown()
    }
}
