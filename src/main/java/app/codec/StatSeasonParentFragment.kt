/*
 * Maps a season's id and its list of matches. The list is read through StatMatchFragment.mapList
 * and written through StatMatchFragment.writeList, so each match uses that fragment's own fields.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/** The StatSeasonParentFragment selection on statSeason: its id and the team's matches in it. */
data class StatSeasonParentFragment(
    val __typename: String,
    val id: String,
    val matches: List<StatMatchFragment>?
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
        StatMatchFragment.writeList(writer, fields[2], matches)
    }

    companion object {
        /**
         * matches is declared with an idTeam argument bound to the operation's teamId variable.
         */
        private val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forList(
                "matches", "matches", mapOf("idTeam" to mapOf("kind" to "Variable", "variableName" to "teamId")), true, null
            )
        )

        /**
         * Throws when __typename or id is missing. A null matches list stays null, and mapList
         * drops null matches inside it.
         */
        fun map(reader: ResponseReader) = StatSeasonParentFragment(
            __typename = reader.readString(fields[0])!!,
            id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
            matches = StatMatchFragment.mapList(reader, fields[2])
        )
    }
}
