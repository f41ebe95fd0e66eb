/*
 * Maps one side of a match between a response reader and a marshaller: its team, score and penalty
 * score, with the team handed to StatTeamChildFragment. Reading and writing share the fields array
 * by position, and only __typename is required here.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/** The StatTeamMatchFragment selection on statTeamMatch: a side's team, score and penalty score. */
data class StatTeamMatchFragment(
    val __typename: String,
    val team: StatTeamChildFragment?,
    val score: Int?,
    val penaltyScore: Int?
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        // An absent team passes a null marshaller and is written as null.
        writer.writeObject(fields[1], team?.marshaller())
        writer.writeInt(fields[2], score)
        writer.writeInt(fields[3], penaltyScore)
    }

    companion object {
        private val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("team", "team", null, true, null),
            ResponseField.forInt("score", "score", null, true, null),
            ResponseField.forInt("penaltyScore", "penaltyScore", null, true, null)
        )

        /**
         * A null team object gives a null team. A present team without its typename or id throws
         * inside StatTeamChildFragment.map.
         */
        fun map(reader: ResponseReader) = StatTeamMatchFragment(
            __typename = reader.readString(fields[0])!!,
            team = reader.readObject(fields[1]) { StatTeamChildFragment.map(it) },
            score = reader.readInt(fields[2]),
            penaltyScore = reader.readInt(fields[3])
        )
    }
}
