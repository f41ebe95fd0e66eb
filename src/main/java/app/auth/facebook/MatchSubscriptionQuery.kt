/*
 * Describes the MatchSubscription subscription, which streams events for a set of matches and
 * decodes each payload through MatchSubscriptionEvents. The constructor passes DOCUMENT, the name
 * and a map that holds only the defined inputs to DocumentSubscription. For example, defined ids
 * ["1","2"] with kinds undefined give {"ids" to ["1","2"]}. read and Data.marshaller share
 * eventsField, and an absent matchEvents gives Data(null).
 */
package app.auth.facebook

import app.apollo.DocumentSubscription
import app.codec.MatchSubscriptionEvents
import app.codec.StatPlayerFragment
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/** The live events of the given matches, of the given kinds. */
class MatchSubscriptionQuery(
    val ids: Input<List<String>>,
    val kinds: Input<List<String>>
) : DocumentSubscription<MatchSubscriptionQuery.Data>(
    DOCUMENT, "MatchSubscription",
    listOf("ids" to ids, "kinds" to kinds).filter { it.second.defined }.associate { it.first to it.second.value }
) {
    data class Data(val matchEvents: MatchSubscriptionEvents?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { it.writeObject(eventsField, matchEvents?.marshaller()) }
    }

    override fun read(reader: ResponseReader) = Data(reader.readObject(eventsField) { MatchSubscriptionEvents.map(it) })

    companion object {
        // The argument names differ from the variable names: matchId takes $ids and type takes
        // $kinds.
        private val eventsField = ResponseField.forObject(
            "matchEvents", "matchEvents",
            mapOf(
                "matchId" to mapOf("kind" to "Variable", "variableName" to "ids"),
                "type" to mapOf("kind" to "Variable", "variableName" to "kinds")
            ), true, null
        )

        // Both variables are optional list types, which fits a variable map that leaves undefined
        // inputs out. The fragment definitions follow the operation text.
        private val DOCUMENT = """
            subscription MatchSubscription(${'$'}ids: [ID!], ${'$'}kinds: [String!]) {
              matchEvents(matchId: ${'$'}ids, type: ${'$'}kinds) {
                __typename
                ...MatchSubscriptionEvents
              }
            }
        """.trimIndent() + MatchSubscriptionEvents.DEFINITION + StatPlayerFragment.DEFINITION
    }
}
