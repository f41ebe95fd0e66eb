/*
 * Fetches the matches filtered by idTeam in a tournament's current season and maps the response
 * into nested Data, StatTournament and CurrentSeason records. The constructor hands the document,
 * the operation name and a variable map to DocumentQuery. read walks stat_tournament, then
 * currentSeason, then matches, and Data.marshaller writes the same path back. Both directions use
 * the same three ResponseField descriptors in the companion, so a field renamed in the document
 * must be renamed there too.
 */
package app.auth.facebook

import app.apollo.DocumentQuery
import app.codec.StatMatchFragment
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.BookmakerLinkType

/** The matches of a team (seasonId) in a competition's current season. */
class NationalTeamMatchListQuery(
    val competitionId: String,
    val seasonId: String,
    val controlCode: BookmakerLinkType
) : DocumentQuery<NationalTeamMatchListQuery.Data>(
    DOCUMENT, "NationalTeamMatchList",
    mapOf("competitionId" to competitionId, "seasonId" to seasonId, "linkType" to controlCode.rawValue)
) {
    data class Data(val statTournament: StatTournament?) : Operation.Data {
        /**
         * Each null level writes a null object instead of a nested marshaller, so a missing
         * tournament stops the write before currentSeason is reached.
         */
        override fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeObject(tournamentField, statTournament?.let { t ->
                ResponseFieldMarshaller { tw ->
                    tw.writeObject(seasonField, t.currentSeason?.let { s ->
                        ResponseFieldMarshaller { sw -> StatMatchFragment.writeList(sw, matchesField, s.matches) }
                    })
                }
            })
        }
    }

    data class StatTournament(val currentSeason: CurrentSeason?)

    data class CurrentSeason(val matches: List<StatMatchFragment>?)

    /**
     * Mirrors the marshaller: readObject gives null for a null object, so StatTournament and
     * CurrentSeason are built only when their object is present.
     */
    override fun read(reader: ResponseReader) = Data(
        reader.readObject(tournamentField) { t ->
            StatTournament(t.readObject(seasonField) { s -> CurrentSeason(StatMatchFragment.mapList(s, matchesField)) })
        }
    )

    companion object {
        private val tournamentField = ResponseField.forObject(
            "stat_tournament", "stat_tournament", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "competitionId")), true, null
        )
        private val seasonField = ResponseField.forObject("currentSeason", "currentSeason", null, true, null)
        // idTeam takes the seasonId variable, the same one the document passes to matches.
        private val matchesField = ResponseField.forList(
            "matches", "matches", mapOf("idTeam" to mapOf("kind" to "Variable", "variableName" to "seasonId")), true, null
        )

        // ${'$'} puts a literal dollar sign into the raw string; the appended StatMatchFragment
        // definitions supply the fragment that matches spreads.
        private val DOCUMENT = """
            query NationalTeamMatchList(${'$'}competitionId: ID!, ${'$'}seasonId: ID!, ${'$'}linkType: BookmakerLinkType!) {
              stat_tournament(id: ${'$'}competitionId) {
                __typename
                currentSeason {
                  __typename
                  matches(idTeam: ${'$'}seasonId) {
                    __typename
                    ...StatMatchFragment
                  }
                }
              }
            }
        """.trimIndent() + "\n" + StatMatchFragment.DEFINITIONS
    }
}
