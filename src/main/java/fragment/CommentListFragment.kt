/*
 * Reads and writes a paged comment list for the Apollo GraphQL client. Each class pairs a FIELDS
 * table with map and marshaller: map builds the object from a ResponseReader, and marshaller
 * writes it back through the same fields. Both index FIELDS by position. The top-level map reads
 * the list and the page info and hands each comment to Comment.map, which hands its author to
 * User.map.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import type.CustomType
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/** The fragment CommentListFragment on CommentList: a page of comments and where it ends. */
data class CommentListFragment(
    val __typename: String,
    val list: List<Comment>,
    val pageInfo: PageInfo?
) {
    /**
     * Writes the fields in the order of FIELDS; a null pageInfo writes a null object.
     */
    fun marshaller() = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        // Each comment is written as an object by its own marshaller; a null list writes no items.
        writer.writeList(FIELDS[1], list) { items, listWriter -> items?.forEach { listWriter.writeObject(it.marshaller()) } }
        writer.writeObject(FIELDS[2], pageInfo?.marshaller())
    }

    data class Comment(
        val __typename: String,
        val id: String,
        val objectId: String?,
        val ctime: Int?,
        val text: String?,
        val likesCount: Int?,
        val userReaction: String?,
        val threadCommentsCount: Int?,
        val threadId: String?,
        val user: User?,
        val isDeleted: Boolean?
    ) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            // Id fields are custom ID scalars, so they are written with writeCustom and the field
            // cast to CustomTypeField, matching how map reads them.
            writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, objectId)
            writer.writeInt(FIELDS[3], ctime)
            writer.writeString(FIELDS[4], text)
            writer.writeInt(FIELDS[5], likesCount)
            writer.writeString(FIELDS[6], userReaction)
            writer.writeInt(FIELDS[7], threadCommentsCount)
            writer.writeCustom(FIELDS[8] as ResponseField.CustomTypeField, threadId)
            writer.writeObject(FIELDS[9], user?.marshaller())
            writer.writeBoolean(FIELDS[10], isDeleted)
        }

        companion object {
            /**
             * map and marshaller share these positions, so reordering or inserting an entry shifts
             * every index used below.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forCustomType("objectId", "objectId", null, true, CustomType.ID, null),
                ResponseField.forInt("ctime", "ctime", null, true, null),
                ResponseField.forString("text", "text", null, true, null),
                ResponseField.forInt("likesCount", "likesCount", null, true, null),
                ResponseField.forEnum("userReaction", "userReaction", null, true, null),
                ResponseField.forInt("threadCommentsCount", "threadCommentsCount", null, true, null),
                ResponseField.forCustomType("threadId", "threadId", null, true, CustomType.ID, null),
                ResponseField.forObject("user", "user", null, true, null),
                ResponseField.forBoolean("isDeleted", "isDeleted", null, true, null)
            )

            /**
             * __typename and id are required and asserted with !!, so a response that lacks either
             * throws; every other field may be null. userReaction is declared as an enum but read
             * as its raw string.
             */
            fun map(reader: ResponseReader) = Comment(
                reader.readString(FIELDS[0])!!,
                reader.readCustomType(FIELDS[1] as ResponseField.CustomTypeField)!!,
                reader.readCustomType(FIELDS[2] as ResponseField.CustomTypeField),
                reader.readInt(FIELDS[3]),
                reader.readString(FIELDS[4]),
                reader.readInt(FIELDS[5]),
                reader.readString(FIELDS[6]),
                reader.readInt(FIELDS[7]),
                reader.readCustomType(FIELDS[8] as ResponseField.CustomTypeField),
                reader.readObject(FIELDS[9]) { User.map(it) },
                reader.readBoolean(FIELDS[10])
            )
        }
    }

    data class User(val __typename: String, val id: String, val name: String, val avatar: String?) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(FIELDS[2], name)
            // The avatar is a nested object whose only field is main, written from the avatar
            // string. A null avatar still writes the object, with a null main.
            writer.writeObject(FIELDS[3], ResponseFieldMarshaller { it.writeString(AVATAR[0], avatar) })
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forObject("avatar", "avatar", null, true, null)
            )
            /**
             * Fields of the nested avatar object, read and written inside it.
             */
            private val AVATAR = arrayOf(ResponseField.forString("main", "main", null, true, null))

            /**
             * A missing avatar object, a null main and an empty main all end as a null avatar: the
             * reader maps a null main to an empty string, and ifEmpty turns that into null. For
             * example, main = "" gives avatar = null.
             */
            fun map(reader: ResponseReader) = User(
                reader.readString(FIELDS[0])!!,
                reader.readCustomType(FIELDS[1] as ResponseField.CustomTypeField)!!,
                reader.readString(FIELDS[2])!!,
                reader.readObject(FIELDS[3]) { it.readString(AVATAR[0]) ?: "" }?.ifEmpty { null }
            )
        }
    }

    /**
     * hasNextPage is required, while endCursor may be null.
     */
    data class PageInfo(val __typename: String, val endCursor: String?, val hasNextPage: Boolean) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeString(FIELDS[1], endCursor)
            writer.writeBoolean(FIELDS[2], hasNextPage)
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("endCursor", "endCursor", null, true, null),
                ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null)
            )

            /**
             * A response without hasNextPage throws on the !!.
             */
            fun map(reader: ResponseReader) = PageInfo(reader.readString(FIELDS[0])!!, reader.readString(FIELDS[1]), reader.readBoolean(FIELDS[2])!!)
        }
    }

    companion object {
        private val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("list", "list", null, false, null),
            ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
        )

        /**
         * list is required and asserted with !!. Null entries inside it are dropped, so the result
         * may hold fewer comments than the response. A missing pageInfo stays null.
         */
        fun map(reader: ResponseReader) = CommentListFragment(
            reader.readString(FIELDS[0])!!,
            reader.readList(FIELDS[1]) { item -> item.readObject { Comment.map(it) } }!!.filterNotNull(),
            reader.readObject(FIELDS[2]) { PageInfo.map(it) }
        )
    }
}
