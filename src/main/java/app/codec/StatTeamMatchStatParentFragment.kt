/*
 * Maps one side's score, team and full stat figures, handing team to StatTeamChildFragment and
 * stat to StatTeamMatchStatFragment. The field table puts score last, so both map and marshaller
 * use index 3 for score even though the constructor takes it second. The index, not the parameter
 * order, ties each value to its field.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/** The StatTeamMatchStatParentFragment selection on statTeamMatch: a side's score, team and stat. */
data class StatTeamMatchStatParentFragment(
    val __typename: String,
    val score: Int?,
    val team: StatTeamChildFragment?,
    val stat: StatTeamMatchStatFragment?
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(responseFields[0], __typename)
        writer.writeObject(responseFields[1], team?.marshaller())
        writer.writeObject(responseFields[2], stat?.marshaller())
        // score is written after team and stat, following the table order.
        writer.writeInt(responseFields[3], score)
    }

    companion object {
        private val responseFields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("team", "team", null, true, null),
            ResponseField.forObject("stat", "stat", null, true, null),
            ResponseField.forInt("score", "score", null, true, null)
        )

        /**
         * Throws when __typename is missing or when a nested mapper throws. Null team or stat
         * objects stay null.
         */
        fun map(reader: ResponseReader) = StatTeamMatchStatParentFragment(
            __typename = reader.readString(responseFields[0])!!,
            score = reader.readInt(responseFields[3]),
            team = reader.readObject(responseFields[1]) { StatTeamChildFragment.map(it) },
            stat = reader.readObject(responseFields[2]) { StatTeamMatchStatFragment.map(it) }
        )
    }
}
