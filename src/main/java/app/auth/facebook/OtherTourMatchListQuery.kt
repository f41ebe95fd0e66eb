/*
 * Fetches the tour of a given match, with its progress value and the matches listed in its items,
 * and maps the tour through TourMatchRecord. read and Data.marshaller follow stat_match, then
 * tour, through the two descriptors in the companion.
 */
package app.auth.facebook

import app.apollo.DocumentQuery
import app.codec.MatchRecord
import app.codec.StatPlayerFragment
import app.codec.TourMatchRecord
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/** The other matches of a match's tour. */
class OtherTourMatchListQuery(
    val matchId: Input<String>
) : DocumentQuery<OtherTourMatchListQuery.Data>(
    DOCUMENT, "OtherTourMatchList", if (matchId.defined) mapOf("matchId" to matchId.value) else emptyMap()
) {
    data class Data(val statMatch: StatMatch?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeObject(matchField, statMatch?.let { m -> ResponseFieldMarshaller { it.writeObject(tourField, m.tour?.marshaller()) } })
        }
    }

    data class StatMatch(val tour: TourMatchRecord?)

    override fun read(reader: ResponseReader) =
        Data(reader.readObject(matchField) { m -> StatMatch(m.readObject(tourField) { TourMatchRecord.map(it) }) })

    companion object {
        // The id argument names the matchId variable; when matchId is undefined the constructor
        // sends no variables, and the nullable $matchId in the document stays unset.
        private val matchField = ResponseField.forObject(
            "stat_match", "stat_match", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "matchId")), true, null
        )
        private val tourField = ResponseField.forObject("tour", "tour", null, true, null)

        // TourMatchFragment, spread under items, has to be defined in the text appended here, as
        // the query itself defines no fragment.
        private val DOCUMENT = """
            query OtherTourMatchList(${'$'}matchId: ID) {
              stat_match(id: ${'$'}matchId) {
                __typename
                tour {
                  __typename
                  progress { __typename value }
                  items { __typename match { __typename ...TourMatchFragment } }
                }
              }
            }
        """.trimIndent() + MatchRecord.DEFINITION + StatPlayerFragment.DEFINITION
    }
}
