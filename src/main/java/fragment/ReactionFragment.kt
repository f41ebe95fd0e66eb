/*
 * Maps an object's reaction counts and the current user's reaction to and from a GraphQL response,
 * and FRAGMENT_DEFINITION is the text other documents append when they spread it. map and
 * marshaller both index FIELDS by position, so that array, the constructor and the document must
 * keep the same order.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import type.CustomType
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/** The fragment ReactionFragment on Reaction: an object's reaction counts and the user's own reaction. */
data class ReactionFragment(
    val __typename: String,
    val objectId: String,
    val likesCount: Int?,
    val dislikesCount: Int?,
    val userReaction: String?
) {
    fun marshaller() = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        // FIELDS is typed as plain ResponseField, so the id entry must be cast to CustomTypeField
        // for writeCustom and readCustomType.
        writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, objectId)
        writer.writeInt(FIELDS[2], likesCount)
        writer.writeInt(FIELDS[3], dislikesCount)
        // userReaction is declared as an enum field but carried as its raw string in both
        // directions.
        writer.writeString(FIELDS[4], userReaction)
    }

    companion object {
        const val FRAGMENT_DEFINITION = "fragment ReactionFragment on Reaction {\n  __typename\n  objectId\n  likesCount\n  dislikesCount\n  userReaction\n}"

        private val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("objectId", "objectId", null, false, CustomType.ID, null),
            ResponseField.forInt("likesCount", "likesCount", null, true, null),
            ResponseField.forInt("dislikesCount", "dislikesCount", null, true, null),
            ResponseField.forEnum("userReaction", "userReaction", null, true, null)
        )

        /**
         * A missing __typename or objectId throws; the counts and userReaction stay null when
         * missing.
         */
        fun map(reader: ResponseReader) = ReactionFragment(
            reader.readString(FIELDS[0])!!,
            reader.readCustomType(FIELDS[1] as ResponseField.CustomTypeField)!!,
            reader.readInt(FIELDS[2]),
            reader.readInt(FIELDS[3]),
            reader.readString(FIELDS[4])
        )
    }
}
