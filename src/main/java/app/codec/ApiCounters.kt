/*
 * Reads and writes a player's career counters as one Apollo response object. The companion's
 * fields array is shared by both directions: invoke reads each value from a ResponseReader by
 * index, and marshaller writes the values back with the same descriptors. A change to the array's
 * order or contents therefore has to be matched in both places and in QUERY_DOCUMENT.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/** fragment StatCareerFragment on statPlayerStat: a player's career counters. */
data class ApiCounters(
    val __typename: String,
    val matchesPlayed: Int?,
    val goalsScored: Int?,
    val assists: Int?,
    val redCards: Int?,
    val yellowCards: Int?
) {
    /**
     * Writes every field in the array's order. A null counter is written as null, which the
     * optional Int descriptors allow.
     */
    fun marshaller() = ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        writer.writeInt(fields[1], matchesPlayed)
        writer.writeInt(fields[2], goalsScored)
        writer.writeInt(fields[3], assists)
        writer.writeInt(fields[4], redCards)
        writer.writeInt(fields[5], yellowCards)
    }

    companion object {
        /**
         * The selection text for this fragment. Its field list matches the fields array one to
         * one.
         */
        val QUERY_DOCUMENT: String = "fragment StatCareerFragment on statPlayerStat {\n  __typename\n  matchesPlayed\n  goalsScored\n  assists\n  redCards\n  yellowCards\n}"

        /**
         * Only __typename is declared non-null. Every counter is optional, because the API may
         * omit any of them.
         */
        private val fields = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("matchesPlayed", "matchesPlayed", null, true, null),
            ResponseField.forInt("goalsScored", "goalsScored", null, true, null),
            ResponseField.forInt("assists", "assists", null, true, null),
            ResponseField.forInt("redCards", "redCards", null, true, null),
            ResponseField.forInt("yellowCards", "yellowCards", null, true, null)
        )

        /**
         * The !! on __typename throws if the reader yields null for it. A missing counter simply
         * stays null.
         */
        operator fun invoke(reader: ResponseReader): ApiCounters = ApiCounters(
            __typename = reader.readString(fields[0])!!,
            matchesPlayed = reader.readInt(fields[1]),
            goalsScored = reader.readInt(fields[2]),
            assists = reader.readInt(fields[3]),
            redCards = reader.readInt(fields[4]),
            yellowCards = reader.readInt(fields[5])
        )
    }
}
