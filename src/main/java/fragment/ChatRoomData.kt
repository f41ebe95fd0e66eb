package fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/** A chat room as the room list, the room subscription and room creation read it. */
data class ChatRoomData(val id: String, val title: String?) {

    companion object {
        private val FIELDS = arrayOf(
            ResponseField.forString("id", "id", null, false, null),
            ResponseField.forString("title", "title", null, true, null)
        )

        fun read(reader: ResponseReader) = ChatRoomData(reader.readString(FIELDS[0])!!, reader.readString(FIELDS[1]))

        const val DEFINITION = "\nfragment ChatRoomData on ChatRoom {\n  id\n  title\n}"
    }
}
