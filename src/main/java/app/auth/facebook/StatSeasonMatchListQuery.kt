/*
 * Defines a GraphQL query on the Apollo runtime that fetches stat seasons by a list of ids and,
 * through the parent fragment, their matches. Those matches can be narrowed to one team, and they
 * carry bookmaker links of a chosen link type. The constructor values become the operation's
 * variables: both valueMap and VariablesWriter emit statSeasonIds and linkType, and they add
 * teamId only when its Input is defined. OperationRequestBodyComposer builds the request from this
 * object's operation id, minified document, name and variables. On response, ResponseParser hands
 * the reader to Data.map, which reads each stat_season item into StatSeason and then into
 * Fragments; the marshaller methods walk that same tree in reverse to write the data back out.
 */
package app.auth.facebook

import app.codec.StatSeasonParentFragment
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import app.apollo.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import type.BookmakerLinkType
import type.CustomType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString

/**
 * A query is a value object over its three constructor arguments: equals, hashCode and toString
 * all use exactly these, and the variables object reads them when asked.
 */
class StatSeasonMatchListQuery(
    val statSeasonIds:List<String>,
    val teamId:Input<String>,
    val linkType:BookmakerLinkType
):Query<StatSeasonMatchListQuery.Data, StatSeasonMatchListQuery.Data, Operation.Variables> {
    /**
     * Returns a fixed identifier for this operation, which the request body composer receives
     * through this object.
     */
    override fun operationId(): String {
        return "94fe4345afc0e20529e656e93292f83a4b2f86e8be42750c0ca043a83c30d821"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Passes this query itself, so the composer pulls operationId, queryDocument, name and
     * variables from it; withQueryDocument controls whether the document text goes into the body.
     */
    override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this,autoPersist,withQueryDocument,scalarTypeAdapters)
    }

    /**
     * Both the data and wrapped-data type parameters are Data, so the parsed result is handed back
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Each call returns a new parser; it holds no state and only delegates to Data.map.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseParser()
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun toString(): String {
        return "StatSeasonMatchListQuery(statSeasonIds=$statSeasonIds, teamId=$teamId, linkType=$linkType)"
    }

    /**
     * Lists compare element by element in order, and teamId compares as an Input, so an absent
     * teamId and one defined as null are compared by the Input class rather than by value alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatSeasonMatchListQuery) return false
        if (statSeasonIds != other.statSeasonIds) return false
        if (teamId != other.teamId) return false
        if (linkType != other.linkType) return false
        return true
    }

    /**
     * Combines the same three values that equals checks, with the usual 31 multiplier, so equal
     * queries get equal hashes.
     */
    override fun hashCode(): Int {
        var result = statSeasonIds.hashCode()
        result = 31 * result + teamId.hashCode()
        result = 31 * result + linkType.hashCode()
        return result
    }

    /**
     * Built once per query instance and marked transient so it is left out of Java serialization;
     * its methods read the query's fields through the outer reference.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps insertion order: statSeasonIds, then teamId if present, then
            // linkType. Example: with Input.absent() for teamId the map has two keys, while
            // Input.fromNullable(null) is defined and adds teamId mapped to null.
            val map = LinkedHashMap<String, Any?>()
            map["statSeasonIds"] = statSeasonIds
            if(teamId.defined) {
                map["teamId"] = this@StatSeasonMatchListQuery.teamId.value
            }
            // Stores the enum object itself here, while VariablesWriter sends its rawValue string.
            map["linkType"] = linkType

            return map
        }

        override fun marshaller(): InputFieldMarshaller {
            return VariablesWriter(this@StatSeasonMatchListQuery)
        }

    }
    /**
     * Writes the variables into the request JSON in the same order and with the same optional rule
     * as valueMap.
     */
    class VariablesWriter(private val query: StatSeasonMatchListQuery):InputFieldMarshaller{
        override fun marshal(writer: InputFieldWriter) {
            // The list contents are produced by StatSeasonIdsWriter, which iterates the ids of the
            // query passed in.
            writer.writeList("statSeasonIds",StatSeasonIdsWriter(query))

            if(query.teamId.defined){
                // Written through CustomType.ID so whatever adapter is registered for the ID
                // scalar converts the value, matching the $teamId: ID declaration in the document.
                writer.writeCustom("teamId",CustomType.ID,query.teamId.value)
            }

            // Sends the enum's raw text, which is what the $linkType: BookmakerLinkType! variable
            // expects on the wire.
            writer.writeString(LINK_TYPE,query.linkType.rawValue)
        }
    }

    /**
     * Both the list and its items are nullable, matching the field declared optional in
     * RESPONSE_FIELDS below.
     */
    data class Data(
        val stat_season:List<StatSeason?>?
    ):Operation.Data{
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller{
                responseWriter ->
                responseWriter.writeList(responseFields[0],stat_season,StatSeasonListWriter)
            }
        }

        companion object {
            /**
             * The stat_season field takes an id argument bound to the statSeasonIds variable; the
             * map with kind Variable tells the reader to resolve that argument from the
             * operation's variables rather than from a literal.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forList(
                    StatSeasonList,
                    StatSeasonList ,
                    mapOf("id" to mapOf("kind" to "Variable", "variableName" to "statSeasonIds")),
                    true,
                    null
                )
            )
            val responseFields: Array<ResponseField>
                get() = RESPONSE_FIELDS

            /**
             * Reads field 0 as a list; each element is read as a nested object by
             * StatSeasonListReader and turned into a StatSeason.
             */
            fun map(reader: ResponseReader): Data {
                return Data(
                    reader.readList(responseFields[0],StatSeasonListReader)
                )
            }

            object StatSeasonListReader: Function1<ResponseReader.ListItemReader, StatSeason> {
                override fun invoke(reader: ResponseReader.ListItemReader): StatSeason {
                    return reader.readObject(StatSeasonReader)
                }

                object StatSeasonReader: Function1<ResponseReader, StatSeason> {
                    override fun invoke(s: ResponseReader): StatSeason {
                        return StatSeason.map(s)
                    }

                }

            }
        }
        /**
         * A null list writes no items; a null element passes a null marshaller to writeObject,
         * keeping its position in the list.
         */
        object StatSeasonListWriter: Function2<List<StatSeason?>?, ResponseWriter.ListItemWriter, Unit> {
            override fun invoke(statSeasonList: List<StatSeason?>?, listItemWriter: ResponseWriter.ListItemWriter) {
                if (statSeasonList != null) {
                    statSeasonList.forEach { item->
                        listItemWriter.writeObject(item?.marshaller())
                    }
                }
            }

        }
    }

    /**
     * One season entry: its GraphQL type name plus the fields read by the parent fragment from the
     * same JSON object.
     */
    data class StatSeason(
        val __typename: String,
        val fragments: Fragments
    ){

        /**
         * Writes __typename and then lets the fragment write its fields onto the same writer, so
         * they land in one object rather than a nested one.
         */
        fun marshaller() = ResponseFieldMarshaller{
            responseWriter ->
            responseWriter.writeString(responseFields[0],__typename)
            fragments.marshaller().marshal(responseWriter)
        }

        override fun toString(): String {
            return "Stat_season(__typename=$__typename, fragments=$fragments)"
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
            val responseFields: Array<ResponseField>
                get() = RESPONSE_FIELDS

            /**
             * The typename is required; a missing value makes the !! throw a NullPointerException.
             * The same reader goes to Fragments.map, so fragment fields come from this same
             * object.
             */
            fun map(reader: ResponseReader): StatSeason {
                return StatSeason(
                    reader.readString(responseFields[0])!!  ,
                    Fragments.map(reader)
                )
            }

        }
    }

    /**
     * Holds the parsed StatSeasonParentFragment for one season entry.
     */
    data class Fragments(
        val statSeasonParentFragment: StatSeasonParentFragment
    ){
        fun marshaller() = ResponseFieldMarshaller {
            responseWriter ->
             responseWriter.writeFragment(statSeasonParentFragment.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forFragment("__typename","__typename",null)
            )

            val responseFields: Array<ResponseField>
                get() = RESPONSE_FIELDS

            /**
             * A null result from readFragment makes the !! throw, so every season entry needs the
             * fragment's data.
             */
            fun map(reader: ResponseReader): Fragments {
                return Fragments(
                    reader.readFragment(responseFields[0],StatSeasonParentFragmentReader)!!
                )
            }

            /**
             * Adapts StatSeasonParentFragment.map to the function type readFragment expects.
             */
            object StatSeasonParentFragmentReader : Function1<ResponseReader,StatSeasonParentFragment> {
                override fun invoke(responseReader: ResponseReader): StatSeasonParentFragment {
                    return StatSeasonParentFragment.map(responseReader)
                }

            }

        }
    }

    /**
     * The mapper Apollo uses for this query's responses; it only forwards the reader to Data.map.
     */
    class ResponseParser:ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.map(responseReader)
        }

    }
    /**
     * Writes each season id as a string item in list order; an empty list produces an empty array.
     */
    class StatSeasonIdsWriter(private val query: StatSeasonMatchListQuery):Function1<InputFieldWriter.ListItemWriter,Unit>{

        override fun invoke(listItemWriter: InputFieldWriter.ListItemWriter) {
            query.statSeasonIds.forEach {
                listItemWriter.writeString(it)
            }
        }
    }

    companion object{
        /**
         * Used as both response name and field name, so the JSON key and the schema field are the
         * same.
         */
        private const val StatSeasonList = "stat_season"

        private const val LINK_TYPE = "linkType"

        /**
         * The full document. statSeasonIds and linkType are required; teamId is nullable and is
         * only passed to matches(idTeam:) inside the parent fragment, while linkType only reaches
         * matchWidget url(linkType:). The fragments below spell out every field the fragment
         * classes read.
         */
        private const val Q =
            "query StatSeasonMatchList(\$statSeasonIds: [String!]!, \$teamId: ID, \$linkType: BookmakerLinkType!) {\n" +
                    "  stat_season(id: \$statSeasonIds) {\n" +
                    "    __typename\n" +
                    "    ...StatSeasonParentFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment StatSeasonParentFragment on statSeason {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  matches(idTeam: \$teamId) {\n" +
                    "    __typename\n" +
                    "    ...StatMatchFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment StatMatchFragment on statMatch {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  status\n" +
                    "  currentMinute\n" +
                    "  scheduledAtStamp\n" +
                    "  home {\n" +
                    "    __typename\n" +
                    "    ...StatTeamMatchFragment\n" +
                    "  }\n" +
                    "  away {\n" +
                    "    __typename\n" +
                    "    ...StatTeamMatchFragment\n" +
                    "  }\n" +
                    "  season {\n" +
                    "    __typename\n" +
                    "    ...StatSeasonChildFragment\n" +
                    "  }\n" +
                    "  bettingOdds {\n" +
                    "    __typename\n" +
                    "    ...BettingMatchOddsEntryFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment StatTeamMatchFragment on statTeamMatch {\n" +
                    "  __typename\n" +
                    "  team {\n" +
                    "    __typename\n" +
                    "    ...StatTeamChildFragment\n" +
                    "  }\n" +
                    "  score\n" +
                    "  penaltyScore\n" +
                    "}\n" +
                    "fragment StatTeamChildFragment on statTeam {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  name\n" +
                    "  logo {\n" +
                    "    __typename\n" +
                    "    main\n" +
                    "  }\n" +
                    "  kit {\n" +
                    "    __typename\n" +
                    "    main\n" +
                    "  }\n" +
                    "  lastFive {\n" +
                    "    __typename\n" +
                    "    pointsDiff\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment StatSeasonChildFragment on statSeason {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  name\n" +
                    "  tournament {\n" +
                    "    __typename\n" +
                    "    ...TournamentSeasonMatchFramgnet\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment TournamentSeasonMatchFramgnet on statTournament {\n" +
                    "  __typename\n" +
                    "  name\n" +
                    "  country {\n" +
                    "    __typename\n" +
                    "    picture(productType: TRIBUNA, format: PNG) {\n" +
                    "      __typename\n" +
                    "      main\n" +
                    "    }\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment BettingMatchOddsEntryFragment on BettingMatchOddsEntry {\n" +
                    "  __typename\n" +
                    "  hxa {\n" +
                    "    __typename\n" +
                    "    ...BettingMatchOdsHXAFramgent\n" +
                    "  }\n" +
                    "  bookmaker {\n" +
                    "    __typename\n" +
                    "    ...BettingBookmakerFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment BettingMatchOdsHXAFramgent on BettingMatchOddsHXA {\n" +
                    "  __typename\n" +
                    "  h\n" +
                    "  x\n" +
                    "  a\n" +
                    "}\n" +
                    "fragment BettingBookmakerFragment on BettingBookmaker {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  matchWidget {\n" +
                    "    __typename\n" +
                    "    logo {\n" +
                    "      __typename\n" +
                    "      url\n" +
                    "      width\n" +
                    "      height\n" +
                    "    }\n" +
                    "    url(linkType: \$linkType)\n" +
                    "    bonusButton\n" +
                    "    bonusButtonText\n" +
                    "    bonusNoOddsText\n" +
                    "    primaryColor\n" +
                    "    secondaryColor\n" +
                    "  }\n" +
                    "}"

        /**
         * Computed once when the companion initializes, so each query instance returns the same
         * compacted text.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(Q)

        /**
         * The name returned here matches the operation name declared at the start of Q.
         */
        private val OPERATION_NAME = object : OperationName{
            override fun name(): String {
                return "StatSeasonMatchList"
            }

        }

    }
}
