/*
 * Reads and writes the TopLevelCommentsFragment selection with Apollo's response reader and
 * marshaller; the outer type holds a list of nested Comment records. Each type keeps its own
 * FIELDS array, and its map and marshaller index that array by the same slots, so a field added to
 * one must take the same slot in the other.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/** fragment TopLevelCommentsFragment on CommentList: the best comments that a news item shows. */
data class TopLevelCommentsFragment(val __typename: String, val list: List<Comment>) {

    data class Comment(val __typename: String, val id: String, val text: String, val likesCount: Int) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(FIELDS[0], __typename); w.writeString(FIELDS[1], id); w.writeString(FIELDS[2], text); w.writeInt(FIELDS[3], likesCount)
        }
        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("id", "id", null, false, null),
                ResponseField.forString("text", "text", null, false, null),
                ResponseField.forInt("likesCount", "likesCount", null, false, null))
            fun map(reader: ResponseReader) = Comment(reader.readString(FIELDS[0])!!, reader.readString(FIELDS[1])!!,
                reader.readString(FIELDS[2])!!, reader.readInt(FIELDS[3])!!)
        }
    }

    fun marshaller() = ResponseFieldMarshaller { w ->
        w.writeString(FIELDS[0], __typename)
        // Each comment is written as a nested object through its own marshaller, in list order.
        w.writeList(FIELDS[1], list) { items, writer -> items?.forEach { writer.writeObject(it.marshaller()) } }
    }

    companion object {
        private val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("list", "list", null, false, null))

        /**
         * A missing list reads as empty and null items are dropped, so list is never null; a null
         * __typename or comment field fails at the !! instead.
         */
        fun map(reader: ResponseReader) = TopLevelCommentsFragment(
            reader.readString(FIELDS[0])!!,
            reader.readList(FIELDS[1]) { item -> item.readObject { Comment.map(it) } }.orEmpty().filterNotNull())

        const val FRAGMENT_DEFINITION = """fragment TopLevelCommentsFragment on CommentList {
  __typename
  list { __typename id text likesCount }
}"""
    }
}
