/*
 * Parses notification JSON with the Gson from the app's Koin graph, so whatever deserializers that
 * Gson carries are exercised. It checks that the action class follows the notification type. A
 * null action object or a missing type must give UnknownAction and UNKNOWN rather than an
 * exception, and a null or absent watchedAt must read as null.
 */
package app.notification

import com.google.gson.Gson
import notification.Notification2
import notification.ReplyToCommentAction
import notification.UnknownAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import types.NotificationType

@RunWith(RobolectricTestRunner::class)
class NotificationDeserializerTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun theActionClassFollowsTheTypeAndAMissingObjectOrTypeGivesUnknown() {
        val gson = GlobalContext.get().get<Gson>()
        fun parse(json: String) = gson.fromJson(json, Notification2::class.java)
        // A COMMENT_REPLY with a comment object maps to ReplyToCommentAction; the asserts cast the
        // action, so any other class fails with ClassCastException.
        val reply = parse("""{"id": "1", "createdAt": 5, "watchedAt": 6, "type": "COMMENT_REPLY",
            "action": {"messageType": "BLOGPOST", "text": "answered", "comment": {"id": "c1", "text": "Hi"}}}""")
        assertEquals(listOf("1", NotificationType.COMMENT_REPLY, 6L, "answered", "c1"),
            listOf(reply.id, reply.type, reply.watchedAt, (reply.action as ReplyToCommentAction).text, (reply.action as ReplyToCommentAction).comment.id))
        // The object is null although objectType is present, and that alone must yield
        // UnknownAction.
        val noObject = parse("""{"id": "2", "createdAt": 5, "watchedAt": null, "type": "REACTION", "action": {"objectType": "CHAT", "object": null}}""")
        // With neither type nor action present, type falls back to UNKNOWN and action to
        // UnknownAction.
        val noType = parse("""{"id": "3", "createdAt": 5, "watchedAt": null}""")
        assertEquals(listOf(true, null, NotificationType.UNKNOWN, true), listOf(noObject.action is UnknownAction, noObject.watchedAt, noType.type, noType.action is UnknownAction))
        // Here watchedAt is absent rather than null, and it must still read as null.
        assertEquals(null, parse("""{"id": "4", "createdAt": 5}""").watchedAt)
    }
}
