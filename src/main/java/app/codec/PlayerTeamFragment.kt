/*
 * Reads and writes a team for the player screens. map pulls six fields from a response reader, and
 * marshaller writes them back through the same positional table. nativeName and engName are each a
 * nested Title object, and both share one reader, title, and one two-field table. Only __typename
 * is required at either level.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/** fragment PlayerTeamFragment on statTeam: a team as the player screens show it. */
data class PlayerTeamFragment(
    val __typename: String,
    val alias: String?,
    val abbr: String?,
    val nativeName: Title?,
    val engName: Title?,
    val logo: String?
) {
    data class Title(val __typename: String, val title: String?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(titleFields[0], __typename); w.writeString(titleFields[1], title) }
    }

    fun marshaller() = ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        writer.writeString(fields[1], alias)
        writer.writeString(fields[2], abbr)
        // An absent name passes a null marshaller, so the field is written as null rather than as
        // an object.
        writer.writeObject(fields[3], nativeName?.marshaller())
        writer.writeObject(fields[4], engName?.marshaller())
        writer.writeString(fields[5], logo)
    }

    companion object {
        val QUERY_DOCUMENT: String = "fragment PlayerTeamFragment on statTeam {\n  __typename\n  alias\n  abbr\n  nativeName {\n    __typename\n    title\n  }\n  engName {\n    __typename\n    title\n  }\n  logo\n}"

        /**
         * Serves both nativeName and engName. Title.marshaller and title use positions 0 and 1 of
         * this table.
         */
        private val titleFields = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("title", "title", null, true, null)
        )

        /**
         * Positions 0 to 5 follow the QUERY_DOCUMENT selections and are used by index in both map
         * and marshaller. Inserting a field shifts every later index in both places.
         */
        private val fields = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("alias", "alias", null, true, null),
            ResponseField.forString("abbr", "abbr", null, true, null),
            ResponseField.forObject("nativeName", "nativeName", null, true, null),
            ResponseField.forObject("engName", "engName", null, true, null),
            ResponseField.forString("logo", "logo", null, true, null)
        )

        /**
         * Builds a name object and throws when its __typename is missing.
         */
        private fun title(reader: ResponseReader) = Title(reader.readString(titleFields[0])!!, reader.readString(titleFields[1]))

        fun map(reader: ResponseReader): PlayerTeamFragment = PlayerTeamFragment(
            __typename = reader.readString(fields[0])!!,
            alias = reader.readString(fields[1]),
            abbr = reader.readString(fields[2]),
            nativeName = reader.readObject(fields[3]) { title(it) },
            engName = reader.readObject(fields[4]) { title(it) },
            logo = reader.readString(fields[5])
        )
    }
}
