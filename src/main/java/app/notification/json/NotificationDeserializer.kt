/*
 * Turns notification JSON into Notification2 for Gson, reading id, createdAt and watchedAt
 * directly and picking a concrete NotificationAction class from "type" and then from the action's
 * objectType or messageType. Field mapping of the chosen action class is handed back to Gson
 * through context.deserialize. A missing "type" yields UNKNOWN with a fresh UnknownAction and
 * never reads "action". Gson uses it only for the types it is registered with.
 */
package app.notification.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import notification.CommentAction
import notification.NotificationAction
import notification.Notification2
import notification.ReactionOnBlogpostAction
import notification.ReactionOnChatAction
import notification.ReactionOnCommentAction
import notification.ReplyToChatAction
import notification.ReplyToCommentAction
import notification.UnknownAction
import types.NotificationType

class NotificationDeserializer : JsonDeserializer<Notification2> {
    companion object

    /**
     * An explicit JSON null becomes null; any other value goes through asLong.
     */
    private fun parseOptionalLong(json: JsonElement): Long? = if (json.isJsonNull) null else json.asLong

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Notification2 {
        val root = json.asJsonObject

        // Gson's JsonObject.get returns null for a missing key, so id and createdAt must be
        // present.
        val id = root.get("id").asString
        val createdAt = root.get("createdAt").asLong
        // A missing key and an explicit null both end as null.
        val watchedAt = root.get("watchedAt")?.let { parseOptionalLong(it) }

        return root["type"]?.let { typeNotif ->
            val typeInStr = typeNotif.asString

            // Unrecognised type names fall back to UNKNOWN
            val type = try {
                // valueOf is case-sensitive, so "reaction" or "" throws and becomes UNKNOWN.
                NotificationType.valueOf(typeInStr ?: "")
            } catch (e: Throwable) {
                NotificationType.UNKNOWN
            }

            // Read for every type, including NEWS, MATCH and CHAT, whose branch ignores it.
            val jsonAction = root["action"].asJsonObject

            // Used as an expression over the enum, so a new NotificationType value needs its own
            // branch here.
            val action = when (type) {
                NotificationType.REACTION -> {
                    val objType = jsonAction["objectType"].asString

                    // A null or absent object overrides objectType, e.g. objectType "CHAT" with
                    // object null gives UnknownAction.
                    val classAction = if (jsonAction["object"] == null || jsonAction["object"].isJsonNull) {
                        UnknownAction::class.java
                    } else {
                        when (objType) {
                            "CHAT" -> ReactionOnChatAction::class.java
                            "COMMENT" -> ReactionOnCommentAction::class.java
                            "BLOGPOST" -> ReactionOnBlogpostAction::class.java
                            else -> UnknownAction::class.java
                        }
                    }

                    // The chosen class decides which action fields Gson reads.
                    context.deserialize<NotificationAction>(jsonAction, classAction)
                }

                NotificationType.COMMENT_REPLY -> {
                    val msgType = jsonAction["messageType"].asString
                    // COMMENT and BLOGPOST replies share ReplyToCommentAction.
                    val classAction = when (msgType) {
                        "CHAT" -> ReplyToChatAction::class.java
                        "COMMENT", "BLOGPOST" -> ReplyToCommentAction::class.java
                        else -> UnknownAction::class.java
                    }

                    context.deserialize<NotificationAction>(jsonAction, classAction)
                }
                NotificationType.COMMENT -> context.deserialize<NotificationAction>(
                    jsonAction,
                    CommentAction::class.java
                )

                // The push prompt's kinds name no feed action.
                NotificationType.NEWS, NotificationType.MATCH, NotificationType.CHAT -> UnknownAction()

                // Unlike the branch above, the action JSON is still parsed into the UnknownAction.
                NotificationType.UNKNOWN -> context.deserialize<NotificationAction>(
                    jsonAction,
                    UnknownAction::class.java
                )
            }

            Notification2(id, type, createdAt, watchedAt, action)

        } ?: Notification2(id, NotificationType.UNKNOWN, createdAt, watchedAt, UnknownAction())
    }
}
