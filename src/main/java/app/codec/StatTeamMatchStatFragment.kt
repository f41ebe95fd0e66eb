/*
 * Maps one side's nine match figures by looping over a name list instead of naming each field. The
 * companion builds one nullable Int field per name after __typename, and map and marshaller walk
 * those fields by index. The order of names must match both the constructor's parameter order and
 * the order of values.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/** The StatTeamMatchStatFragment selection on statTeamMatchStat: one side's match figures. */
data class StatTeamMatchStatFragment(
    val __typename: String,
    val shotsOnTarget: Int?,
    val shotsOffTarget: Int?,
    val cornerKicks: Int?,
    val fouls: Int?,
    val yellowCards: Int?,
    val redCards: Int?,
    val offsides: Int?,
    val penaltiesMissed: Int?,
    val ballPossession: Int?
) {
    /**
     * values is rebuilt on each access and must list the figures in the same order as names.
     */
    private val values get() = listOf(shotsOnTarget, shotsOffTarget, cornerKicks, fouls, yellowCards,
        redCards, offsides, penaltiesMissed, ballPossession)

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(responseFields[0], __typename)
        // Figure i goes to responseFields[i + 1] because position 0 is __typename.
        values.forEachIndexed { i, value -> writer.writeInt(responseFields[i + 1], value) }
    }

    companion object {
        private val names = listOf("shotsOnTarget", "shotsOffTarget", "cornerKicks", "fouls", "yellowCards",
            "redCards", "offsides", "penaltiesMissed", "ballPossession")
        private val responseFields: Array<ResponseField> =
            arrayOf(ResponseField.forString("__typename", "__typename", null, false, null)) +
                names.map { ResponseField.forInt(it, it, null, true, null) }

        /**
         * Throws only when __typename is missing; every figure may be null.
         */
        fun map(reader: ResponseReader): StatTeamMatchStatFragment {
            val typename = reader.readString(responseFields[0])!!
            // Reads positions 1 to 9 into v[0] to v[8]. For example, responseFields[9] is
            // ballPossession and lands in v[8].
            val v = (1..names.size).map { reader.readInt(responseFields[it]) }
            // Passes v in names order, so adding a figure means changing names, values and this
            // call together.
            return StatTeamMatchStatFragment(typename, v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8])
        }
    }
}
