/*
 * Maps a chat message between an Apollo response reader and a data class, and writes it back. One
 * FIELDS array serves both the message and its quoted parentMessage, which reuses indices 1 and 4
 * for id and text. The author is read and written through UserFragment. The room object is
 * flattened to its title string on read and rebuilt as an object holding only that title on write.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import type.CustomType
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/** The fragment ChatMessageFragment on ChatMessage, with the fields that the chat list shows; its author as a UserFragment. */
data class ChatMessageFragment(
    val __typename: String,
    val id: String,
    val chatId: String,
    val ctime: String,
    val text: String?,
    val likesCount: Int?,
    val user: UserFragment?,
    val parentMessage: ParentMessage?,
    val isEdited: Boolean?,
    val isDeleted: Boolean?,
    val room: String?
) {
    fun marshaller() = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        // id and chatId are built with forCustomType, so the casts to CustomTypeField hold and
        // writeCustom gets the type it needs.
        writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, chatId)
        writer.writeString(FIELDS[3], ctime)
        writer.writeString(FIELDS[4], text)
        writer.writeInt(FIELDS[5], likesCount)
        writer.writeObject(FIELDS[6], user?.marshaller())
        writer.writeObject(FIELDS[7], parentMessage?.marshaller())
        writer.writeBoolean(FIELDS[8], isEdited)
        writer.writeBoolean(FIELDS[9], isDeleted)
        // A non-null room is written as an object holding only its title. A null room writes a
        // null object.
        writer.writeObject(FIELDS[10], room?.let { r -> ResponseFieldMarshaller { it.writeString(ROOM, r) } })
    }

    /** The quoted message: its id and text. */
    data class ParentMessage(val id: String, val text: String?) {
        /**
         * Reuses the outer FIELDS[1] and FIELDS[4] descriptors for id and text. The parent's
         * __typename is neither kept nor written.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(FIELDS[4], text)
        }
    }

    companion object {
        /** The fragment's text, which the chat's operations append to their documents (the author without location and bio). */
        const val DEFINITION = "fragment ChatMessageFragment on ChatMessage {\n  __typename\n  id\n  chatId\n  ctime\n  text\n  likesCount\n" +
            "  user {\n    __typename\n    id\n    name\n    avatar {\n      __typename\n      main\n    }\n    roles {\n      __typename\n      ID\n    }\n" +
            "    daysRegistered\n    banned {\n      __typename\n      type\n      value {\n        __typename\n" +
            "        ... on TemporaryUserBan {\n          until\n        }\n        ... on PermanentUserBan {\n          type\n        }\n      }\n    }\n" +
            "    rating {\n      __typename\n      rating\n      position\n    }\n  }\n" +
            "  parentMessage {\n    __typename\n    id\n    text\n  }\n  isEdited\n  isDeleted\n  room {\n    __typename\n    title\n  }\n}"
        /**
         * The title descriptor inside the room object, shared by invoke and marshaller.
         */
        private val ROOM = ResponseField.forString("title", "title", null, true, null)
        private val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forCustomType("chatId", "chatId", null, false, CustomType.ID, null),
            ResponseField.forString("ctime", "ctime", null, false, null),
            ResponseField.forString("text", "text", null, true, null),
            ResponseField.forInt("likesCount", "likesCount", null, true, null),
            ResponseField.forObject("user", "user", null, true, null),
            ResponseField.forObject("parentMessage", "parentMessage", null, true, null),
            ResponseField.forBoolean("isEdited", "isEdited", null, true, null),
            ResponseField.forBoolean("isDeleted", "isDeleted", null, true, null),
            ResponseField.forObject("room", "room", null, true, null)
        )

        /**
         * __typename, id, chatId and ctime are forced with !!, so a missing one throws. A room
         * object whose title is null becomes an empty string, while a missing room stays null.
         */
        operator fun invoke(reader: ResponseReader) = ChatMessageFragment(
            reader.readString(FIELDS[0])!!,
            reader.readCustomType(FIELDS[1] as ResponseField.CustomTypeField)!!,
            reader.readCustomType(FIELDS[2] as ResponseField.CustomTypeField)!!,
            reader.readString(FIELDS[3])!!,
            reader.readString(FIELDS[4]),
            reader.readInt(FIELDS[5]),
            reader.readObject(FIELDS[6]) { UserFragment(it) },
            reader.readObject(FIELDS[7]) { ParentMessage(it.readCustomType(FIELDS[1] as ResponseField.CustomTypeField)!!, it.readString(FIELDS[4])) },
            reader.readBoolean(FIELDS[8]),
            reader.readBoolean(FIELDS[9]),
            reader.readObject(FIELDS[10]) { it.readString(ROOM).orEmpty() }
        )
    }
}
