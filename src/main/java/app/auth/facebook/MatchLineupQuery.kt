/*
 * Describes the MatchLineup query, which fetches one stat_match by id and decodes it through
 * MatchLineupFragment. The constructor passes DOCUMENT, the operation name and a variable map to
 * DocumentQuery. Only inputs marked as defined go into that map: a defined matchId "7" with kinds
 * left undefined gives {"matchId" to "7"}. read and Data.marshaller both use matchField, and a
 * missing stat_match yields Data(null).
 */
package app.auth.facebook

import app.apollo.DocumentQuery
import app.codec.MatchLineupFragment
import app.codec.StatPlayerFragment
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/** A match's lineups and its key events of the given kinds. */
class MatchLineupQuery(
    val matchId: Input<String>,
    val kinds: Input<List<String>>
) : DocumentQuery<MatchLineupQuery.Data>(
    DOCUMENT, "MatchLineup",
    listOf("matchId" to matchId, "kinds" to kinds).filter { it.second.defined }.associate { it.first to it.second.value }
) {
    data class Data(val statMatch: MatchLineupFragment?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { it.writeObject(matchField, statMatch?.marshaller()) }
    }

    override fun read(reader: ResponseReader) = Data(reader.readObject(matchField) { MatchLineupFragment.map(it) })

    companion object {
        // The id argument of stat_match is bound to the matchId variable; true marks the field
        // nullable.
        private val matchField = ResponseField.forObject(
            "stat_match", "stat_match", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "matchId")), true, null
        )

        // trimIndent strips the shared indentation, and ${'$'} puts a literal dollar sign into the
        // raw string. The fragment definitions are appended after the operation text.
        private val DOCUMENT = """
            query MatchLineup(${'$'}matchId: ID, ${'$'}kinds: [String!]) {
              stat_match(id: ${'$'}matchId) {
                __typename
                ...MatchLineupFragment
              }
            }
        """.trimIndent() + MatchLineupFragment.DEFINITION + StatPlayerFragment.DEFINITION
    }
}
