package app.codec

import g2.s_2
import type.CustomType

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
    fun marshaller() = i2.n_2 { writer ->
        writer.f(FIELDS[0], __typename)
        writer.g(FIELDS[1] as s_2.d_2, id)
        writer.g(FIELDS[2] as s_2.d_2, chatId)
        writer.f(FIELDS[3], ctime)
        writer.f(FIELDS[4], text)
        writer.e(FIELDS[5], likesCount)
        writer.i(FIELDS[6], user?.marshaller())
        writer.i(FIELDS[7], parentMessage?.marshaller())
        writer.c(FIELDS[8], isEdited)
        writer.c(FIELDS[9], isDeleted)
        writer.i(FIELDS[10], room?.let { r -> i2.n_2 { it.f(ROOM, r) } })
    }

    /** The quoted message: its id and text. */
    data class ParentMessage(val id: String, val text: String?) {
        fun marshaller() = i2.n_2 { writer ->
            writer.g(FIELDS[1] as s_2.d_2, id)
            writer.f(FIELDS[4], text)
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
        private val ROOM = s_2.g.i("title", "title", null, true, null)
        private val FIELDS = arrayOf(
            s_2.g.i("__typename", "__typename", null, false, null),
            s_2.g.b("id", "id", null, false, CustomType.ID, null),
            s_2.g.b("chatId", "chatId", null, false, CustomType.ID, null),
            s_2.g.i("ctime", "ctime", null, false, null),
            s_2.g.i("text", "text", null, true, null),
            s_2.g.f("likesCount", "likesCount", null, true, null),
            s_2.g.h("user", "user", null, true, null),
            s_2.g.h("parentMessage", "parentMessage", null, true, null),
            s_2.g.a("isEdited", "isEdited", null, true, null),
            s_2.g.a("isDeleted", "isDeleted", null, true, null),
            s_2.g.h("room", "room", null, true, null)
        )

        operator fun invoke(reader: i2.o_2) = ChatMessageFragment(
            reader.j(FIELDS[0])!!,
            reader.b(FIELDS[1] as s_2.d_2)!!,
            reader.b(FIELDS[2] as s_2.d_2)!!,
            reader.j(FIELDS[3])!!,
            reader.j(FIELDS[4]),
            reader.h(FIELDS[5]),
            reader.f(FIELDS[6]) { UserFragment(it) },
            reader.f(FIELDS[7]) { ParentMessage(it.b(FIELDS[1] as s_2.d_2)!!, it.j(FIELDS[4])) },
            reader.i(FIELDS[8]),
            reader.i(FIELDS[9]),
            reader.f(FIELDS[10]) { it.j(ROOM).orEmpty() }
        )
    }
}
