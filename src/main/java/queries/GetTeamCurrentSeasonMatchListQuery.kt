/*
 * Builds a GraphQL query that fetches one stat_team by the teamId variable and reads it through
 * FullTeamInfoFragment, whose text also requests each current tournament's current-season matches
 * for that team and bookmaker widgets whose url depends on linkType. The outer class holds the two
 * variables, supplies the minified query text, operation id and name, and composes the request
 * body. A response goes from ResponseParser to Data.fromResponse, then to StatTeam.fromResponse,
 * which reads __typename and hands the same reader to Fragments.fromResponse. Each nested type has
 * a marshaller that writes its values back in the same order they are read.
 */
package queries

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import app.apollo.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import fragment.FullTeamInfoFragment
import java.io.IOException
import okio.ByteString
import type.BookmakerLinkType
import type.CustomType

/**
 * Both variables are declared non-null in the query (ID! and BookmakerLinkType!), so the
 * constructor requires them. As a data class, two queries with the same teamId and linkType
 * compare equal.
 */
data class GetTeamCurrentSeasonMatchListQuery(
    val teamId: String,
    val linkType: BookmakerLinkType,
) : Query<GetTeamCurrentSeasonMatchListQuery.Data, GetTeamCurrentSeasonMatchListQuery.Data, Operation.Variables> {

    /**
     * Passes both flags and the adapters through unchanged; the adapters are what let the composer
     * serialize the ID custom scalar used by teamId.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * statTeam is nullable because the stat_team field is declared optional: the true argument in
     * FIELDS.
     */
    data class Data(
        val statTeam: StatTeam?,
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // A null statTeam hands the writer a null marshaller, so stat_team is written as
                // null.
                writer.writeObject(FIELDS[0], statTeam?.marshaller())
            }
        }

        override fun toString(): String = "Data(stat_team=$statTeam)"

        companion object {
            /**
             * The id argument is a reference to the teamId variable rather than a literal, so its
             * value comes from the variables when the request is built.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("stat_team", "stat_team", mapOf(
                    "id" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "teamId"
                    )
                ), true, null)
            )

            fun fromResponse(reader: ResponseReader): Data {
                // A null stat_team in the response leads to a null statTeam, matching the nullable
                // field.
                return Data(reader.readObject<StatTeam>(FIELDS[0]) { it: ResponseReader ->
                    StatTeam.fromResponse(it)
                })
            }
        }
    }

    /**
     * fragments holds values read from this same object, not from a nested JSON field.
     */
    data class StatTeam(
        val typename: String,
        val fragments: Fragments,
    ) {

        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], typename)
                // The fragment's values go into the same writer after __typename, so the written
                // object stays flat instead of gaining a child.
                fragments.marshaller().marshal(writer)
            }
        }

        override fun toString(): String = "Stat_team(__typename=$typename, fragments=$fragments)"

        companion object {
            // The schema lists __typename twice for this object
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun fromResponse(reader: ResponseReader): StatTeam {
                // The !! depends on __typename being non-null (false in FIELDS). Fragments reads
                // from this same reader, not from a child object.
                return StatTeam(reader.readString(FIELDS[0])!!, Fragments.fromResponse(reader))
            }
        }

        data class Fragments(
            val fullTeamInfoFragment: FullTeamInfoFragment,
        ) {

            fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeFragment(fullTeamInfoFragment.marshaller())
                }
            }

            companion object {
                /**
                 * The single fragment entry passes null as its conditions argument.
                 */
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                fun fromResponse(reader: ResponseReader): Fragments {
                    // The !! makes parsing throw a NullPointerException if no FullTeamInfoFragment
                    // is produced for this object.
                    return Fragments(
                        reader.readFragment<FullTeamInfoFragment>(FIELDS[0]) { it: ResponseReader ->
                            FullTeamInfoFragment.fromResponse(
                                it
                            )
                        }!!)
                }
            }
        }
    }

    /**
     * Declared inner so it can read teamId and linkType from the enclosing query instance.
     */
    inner class VariablesMarshaller : InputFieldMarshaller {
        @Throws(IOException::class)
        override fun marshal(writer: InputFieldWriter) {
            // teamId is written through the ID custom scalar adapter, while linkType is sent as
            // the enum's raw string value.
            writer.writeCustom("teamId", CustomType.ID, teamId)
            writer.writeString("linkType", linkType.rawValue)
        }
    }

    class ResponseParser : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.fromResponse(responseReader)
        }
    }

    @Transient
    private val variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = VariablesMarshaller()
        // The map holds the enum object itself, whereas the marshaller writes only its rawValue.
        override fun valueMap(): Map<String, Any?> = mapOf(
            "teamId" to teamId,
            "linkType" to linkType
        )
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * A constant that does not depend on teamId or linkType.
     */
    override fun operationId(): String {
        return "d93fe759117ba5572686aacbfe534c21078b61cd8a93d1cd18b798a012651ff7"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseParser()
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Returns the parsed data unchanged, because Data serves as both the parsed type and the
     * exposed type.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    companion object {
        /**
         * Minified once, when the companion object is initialised. ${'$'} yields a literal dollar
         * sign so that GraphQL variable markers are not read as Kotlin string templates. teamId is
         * used twice, once to select stat_team and once to filter matches, and linkType is used
         * only inside BettingBookmakerFragment.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            query GetTeamCurrentSeasonMatchListQuery(${'$'}teamId: ID!, ${'$'}linkType: BookmakerLinkType!) {
              stat_team(id: ${'$'}teamId) {
                __typename
                ...FullTeamInfoFragment
              }
            }
            fragment FullTeamInfoFragment on statTeam {
              __typename
              id
              homeTournament {
                __typename
                currentSeason {
                  __typename
                  id
                }
              }
              currentTournaments {
                __typename
                id
                currentSeason {
                  __typename
                  id
                  matches(idTeam: ${'$'}teamId) {
                    __typename
                    ...StatMatchFragment
                  }
                }
              }
            }
            fragment StatMatchFragment on statMatch {
              __typename
              id
              status
              currentMinute
              scheduledAtStamp
              home {
                __typename
                ...StatTeamMatchFragment
              }
              away {
                __typename
                ...StatTeamMatchFragment
              }
              season {
                __typename
                ...StatSeasonChildFragment
              }
              bettingOdds {
                __typename
                ...BettingMatchOddsEntryFragment
              }
            }
            fragment StatTeamMatchFragment on statTeamMatch {
              __typename
              team {
                __typename
                ...StatTeamChildFragment
              }
              score
              penaltyScore
            }
            fragment StatTeamChildFragment on statTeam {
              __typename
              id
              name
              logo {
                __typename
                main
              }
              kit {
                __typename
                main
              }
              lastFive {
                __typename
                pointsDiff
              }
            }
            fragment StatSeasonChildFragment on statSeason {
              __typename
              id
              name
              tournament {
                __typename
                ...TournamentSeasonMatchFramgnet
              }
            }
            fragment TournamentSeasonMatchFramgnet on statTournament {
              __typename
              name
              country {
                __typename
                picture(productType: TRIBUNA, format: PNG) {
                  __typename
                  main
                }
              }
            }
            fragment BettingMatchOddsEntryFragment on BettingMatchOddsEntry {
              __typename
              hxa {
                __typename
                ...BettingMatchOdsHXAFramgent
              }
              bookmaker {
                __typename
                ...BettingBookmakerFragment
              }
            }
            fragment BettingMatchOdsHXAFramgent on BettingMatchOddsHXA {
              __typename
              h
              x
              a
            }
            fragment BettingBookmakerFragment on BettingBookmaker {
              __typename
              id
              matchWidget {
                __typename
                logo {
                  __typename
                  url
                  width
                  height
                }
                url(linkType: ${'$'}linkType)
                bonusButton
                bonusButtonText
                bonusNoOddsText
                primaryColor
                secondaryColor
              }
            }
        """.trimIndent()
        )
        /**
         * Returns the same name as the query declared at the top of QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetTeamCurrentSeasonMatchListQuery"
            }
        }
    }
}
