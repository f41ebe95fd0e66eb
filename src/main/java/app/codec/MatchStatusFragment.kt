/*
 * Converts the MatchStatusFragment selection between an Apollo response reader and writer and this
 * flat class, which lifts ids out of nested objects: home.team.id, away.team.id and season.id
 * become homeTeamId, awayTeamId and seasonId. map digs each id out with readId. marshaller
 * rebuilds the nesting with the side and idObject helpers, and a null id gives a null object.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/** The MatchStatusFragment selection on statMatch: id, status, both teams' ids and the season id. */
data class MatchStatusFragment(
    val __typename: String,
    val id: String,
    val status: String?,
    val homeTeamId: String?,
    val awayTeamId: String?,
    val seasonId: String?
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        // The cast is needed because fields is typed Array<ResponseField> while writeCustom takes
        // a CustomTypeField; fields[1] is built by forCustomType, so the cast holds.
        writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
        writer.writeString(fields[2], status)
        writer.writeObject(fields[3], side(homeTeamId))
        writer.writeObject(fields[4], side(awayTeamId))
        writer.writeObject(fields[5], idObject(seasonId))
    }

    /**
     * Wraps the possibly null team id so that the readObject block for home or away returns an
     * object; map then unwraps it with ?.teamId.
     */
    private class Side(val teamId: String?)

    companion object {
        private val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forString("status", "status", null, true, null),
            ResponseField.forObject("home", "home", null, true, null),
            ResponseField.forObject("away", "away", null, true, null),
            ResponseField.forObject("season", "season", null, true, null)
        )
        private val typename = ResponseField.forString("__typename", "__typename", null, false, null)
        private val team = ResponseField.forObject("team", "team", null, true, null)
        /**
         * The non-optional id inside the team and season objects, used for both kinds of id.
         */
        private val objectId = ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)

        private fun idObject(id: String?) = id?.let {
            ResponseFieldMarshaller { w ->
                w.writeString(typename, "")
                w.writeCustom(objectId, it)
            }
        }

        /**
         * For a team id t1, this writes home or away as an object whose team object holds id t1; a
         * null id writes the side as null.
         */
        private fun side(teamId: String?) = teamId?.let {
            ResponseFieldMarshaller { w ->
                w.writeString(typename, "")
                w.writeObject(team, idObject(it))
            }
        }

        /**
         * Throws through !! when a team or season object lacks its id.
         */
        private fun readId(reader: ResponseReader): String = reader.readCustomType<String>(objectId)!!

        /**
         * Lets callers write MatchStatusFragment(reader) in place of map(reader).
         */
        operator fun invoke(reader: ResponseReader): MatchStatusFragment = map(reader)

        fun map(reader: ResponseReader) = MatchStatusFragment(
            __typename = reader.readString(fields[0])!!,
            id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
            status = reader.readString(fields[2]),
            homeTeamId = reader.readObject(fields[3]) { Side(it.readObject(team) { t -> readId(t) }) }?.teamId,
            awayTeamId = reader.readObject(fields[4]) { Side(it.readObject(team) { t -> readId(t) }) }?.teamId,
            seasonId = reader.readObject(fields[5]) { readId(it) }
        )
    }
}
