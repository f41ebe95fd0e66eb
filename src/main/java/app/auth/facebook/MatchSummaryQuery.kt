/*
 * Builds a single GraphQL query that fetches a chat's messages, team standings for one season and
 * the details of one match, and turns the JSON reply into typed objects. The seven constructor
 * values are the query variables: variables() hands them to the library as a map and through
 * VariablesMarshaller, and leaves out optional ones that were never defined. composeRequestBody
 * passes the whole operation to the library, which reads the document, name and variables from it.
 * On the way back, ResponseMapper calls Data.invoke, and each nested type reads its FIELDS in
 * order and hands the reader on to a fragment parser. Each marshaller() writes the same fields
 * back in that same order.
 */
package app.auth.facebook

import app.apollo.Query
import app.codec.MatchSummaryMainMatch
import app.codec.ParentChatMessageFragment
import app.codec.StatTeamStandingLine
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import okio.ByteString
import type.BookmakerLinkType
import type.CustomType

/**
 * The parameters chatId, seasonId and linkType have no default and are always sent. The other four
 * default to Input.absent() and are included only when their defined flag is true.
 */
class MatchSummaryQuery(
        val matchId: Input<String> = Input.absent(),
        val limit: Input<Int> = Input.absent(),
        val chatId: String,
        val events: Input<List<String>> = Input.absent(),
        val idTeams: Input<List<String>> = Input.absent(),
        val seasonId: String,
        val linkType: BookmakerLinkType
) : Query<MatchSummaryQuery.Data, MatchSummaryQuery.Data, Operation.Variables> {

    /**
     * Returns the minified document, which the companion builds once when the class loads, so each
     * call returns the same string.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the same Variables object on every call; because its valueMap reads the constructor
     * vals each time, the map always reflects this instance's values.
     */
    override fun variables(): Operation.Variables = variablesCache

    /**
     * Gives a new mapper on each call; since ResponseMapper keeps no state, this costs one small
     * allocation and nothing else.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseMapper()

    /**
     * Passing this lets the composer read queryDocument(), name(), operationId() and variables()
     * from this object; the two cache flags and the scalar adapters are passed through unchanged.
     */
    override fun composeRequestBody(cacheEnabled: Boolean, httpCacheEnabled: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, cacheEnabled, httpCacheEnabled, scalarTypeAdapters)
    }

    /**
     * A fixed identifier for this operation that is returned unchanged; it belongs to this exact
     * document, so it has to be replaced whenever QUERY_DOCUMENT changes.
     */
    override fun operationId(): String = "91c87e0a497be2c78c6fb4d2ca4085b41131eb5cb32983f1f3e7ec9c1ade3d2e"

    /**
     * The name "MatchSummary" matches the name in the query text of QUERY_DOCUMENT.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * The operation's data type and its wrapped type are both Data, so the parsed value is
     * returned as it is, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The field is excluded from Java serialization. valueMap() reads the constructor vals at call time
     * and builds a fresh map on every call.
     */
    @Transient
    private val variablesCache: Operation.Variables = object : Operation.Variables() {

        // Optional inputs are only included when they were explicitly defined
        override fun valueMap(): Map<String, Any?> {
            // mutableMapOf keeps insertion order, so the keys come out in the order the query
            // declares its variables.
            val result = mutableMapOf<String, Any?>()
            // For example, matchId = Input.absent() leaves out the "matchId" key altogether, while
            // an Input that is defined but holds null puts "matchId" -> null in the map.
            if (matchId.defined) {
                result["matchId"] = matchId.value
            }
            if (limit.defined) {
                result["limit"] = limit.value
            }
            // chatId, seasonId and linkType are required by the query (ID!, String!,
            // BookmakerLinkType!), so they are added without a check.
            result["chatId"] = chatId
            if (events.defined) {
                result["events"] = events.value
            }
            if (idTeams.defined) {
                result["idTeams"] = idTeams.value
            }
            result["seasonId"] = seasonId
            // The map holds the enum constant itself; VariablesMarshaller writes its rawValue
            // instead.
            result["linkType"] = linkType
            return result
        }

        // The inner marshaller reads the enclosing query's vals when marshal runs, so a new
        // instance per call sees the same values.
        override fun marshaller(): InputFieldMarshaller = VariablesMarshaller()
    }

    /**
     * Holds the three root fields of the reply. Each one is nullable because FIELDS marks it
     * optional, and Data.invoke reads them without a null check.
     */
    data class Data(
            val chatMessages: ChatMessages?,
            val statSeason: List<StatSeason?>?,
            val statMatch: StatMatch?
    ) : Operation.Data {
        /**
         * Writes the fields in FIELDS order; a null object or list is passed on as null, so the
         * writer records the field as null and does not skip it.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                    writer ->
            writer.writeObject(FIELDS[0], chatMessages?.marshaller())
            writer.writeList(FIELDS[1], statSeason, Data.StatSeasonsWriter)
            writer.writeObject(FIELDS[2], statMatch?.marshaller())
        }

        /**
         * Uses the server's field names stat_season and stat_match in place of the Kotlin property
         * names, so this output differs from a data class's default toString.
         */
        override fun toString(): String {
            return "Data(chatMessages=$chatMessages, stat_season=$statSeason, stat_match=$statMatch)"
        }

        /**
         * The chatMessages object. Its list may be null as a whole, and it may also contain null
         * entries.
         */
        data class ChatMessages(
                val __typename: String,
                val list: List<ListItem?>?
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                        writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeList(FIELDS[1], list, ListItemsWriter)
            }

            companion object {
                /**
                 * The fourth argument is the optional flag: __typename is required and list may be
                 * null.
                 */
                val FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forList("list", "list", null, true, null)
                )

                /**
                 * A null list writes nothing. A null element still calls writeObject(null), so list
                 * positions and length are preserved.
                 */
                val ListItemsWriter: (List<ListItem?>?, ResponseWriter.ListItemWriter) -> Unit = { list, listItemWriter ->
                    list?.forEach { listItem -> listItemWriter.writeObject(listItem?.marshaller()) }
                }

                /**
                 * Reads __typename first; the !! throws a NullPointerException if the reply has no
                 * type name, so a reply without one fails here rather than later.
                 */
                fun invoke(reader: ResponseReader): ChatMessages {
                    val __typename = reader.readString(FIELDS[0])!!
                    // Each element is parsed by ListItem.invoke on its own object reader. A null
                    // entry stays null, so the list keeps its length.
                    val list = reader.readList(FIELDS[1], { listItemsReader -> listItemsReader.readObject { reader_ -> ListItem.invoke(reader_) } })
                    return ChatMessages(
                            __typename = __typename,
                            list = list
                    )
                }
            }

            /**
             * One chat message: its __typename and the fields of ParentChatMessageFragment, which
             * are read from the same JSON object.
             */
            data class ListItem(
                    val __typename: String,
                    val fragments: Fragments
            ) {
                fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                            writer ->
                    writer.writeString(FIELDS[0], __typename)
                    // The fragment marshaller writes into this same writer, so its fields end up
                    // next to __typename and are not nested under a key of their own.
                    fragments.marshaller().marshal(writer)
                }

                override fun toString(): String {
                    return "List(__typename=$__typename, fragments=$fragments)"
                }

                companion object {
                    /**
                     * Only FIELDS[0] is read by invoke. The fragment's fields are read by
                     * Fragments.invoke.
                     */
                    val FIELDS: Array<ResponseField> = arrayOf(
                            ResponseField.forString("__typename", "__typename", null, false, null),
                            ResponseField.forString("__typename", "__typename", null, false, null)
                    )

                    /**
                     * The same reader is passed to Fragments.invoke, so the fragment parses the
                     * fields of the very object whose __typename was just read.
                     */
                    fun invoke(reader: ResponseReader): ListItem {
                        val __typename = reader.readString(FIELDS[0])!!
                        val fragments = Fragments.invoke(reader)
                        return ListItem(
                                __typename = __typename,
                                fragments = fragments
                        )
                    }
                }

                /**
                 * Wraps the single fragment that is spread into each message; its marshaller
                 * writes only that fragment.
                 */
                data class Fragments(
                        val parentChatMessageFragment: ParentChatMessageFragment
                ) {
                    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                                writer ->
                        writer.writeFragment(parentChatMessageFragment.marshaller())
                    }

                    companion object {
                        /**
                         * The fragment entry is keyed on __typename, which lets the reader decide
                         * whether the fragment applies to this object.
                         */
                        val FIELDS: Array<ResponseField> = arrayOf(
                                ResponseField.forFragment("__typename", "__typename", null)
                        )

                        fun invoke(reader: ResponseReader): Fragments {
                            // If readFragment returns null, the !! throws, so every message is
                            // expected to match ParentChatMessageFragment.
                            val parentChatMessageFragment = reader.readFragment(FIELDS[0]) { ParentChatMessageFragment.parse(it) }!!
                            return Fragments(
                                    parentChatMessageFragment = parentChatMessageFragment
                            )
                        }
                    }
                }
            }
        }

        /**
         * One season's standing table. Unlike ChatMessages.list, total is a non-null list, though
         * its entries may be null.
         */
        data class TeamStanding(
                val __typename: String,
                val total: List<Total?>
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                        writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeList(FIELDS[1], total, TotalsWriter)
            }

            companion object {
                /**
                 * total is marked non-optional here, and invoke enforces this with !!.
                 */
                val FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forList("total", "total", null, false, null)
                )

                /**
                 * Writes each row through its own marshaller. A null row becomes a null entry, so
                 * the row positions are kept.
                 */
                val TotalsWriter: (List<Total?>?, ResponseWriter.ListItemWriter) -> Unit = { list, listItemWriter ->
                    list?.forEach { listItem -> listItemWriter.writeObject(listItem?.marshaller()) }
                }

                fun invoke(reader: ResponseReader): TeamStanding {
                    val __typename = reader.readString(FIELDS[0])!!
                    // A missing or null total throws at the !!, while null rows inside it are kept
                    // as null.
                    val total = reader.readList(FIELDS[1], { totalsReader -> totalsReader.readObject { reader_ -> Total.invoke(reader_) } })!!
                    return TeamStanding(
                            __typename = __typename,
                            total = total
                    )
                }
            }

            /**
             * One row of the standing table, carrying the fields of StatTeamStandingLine.
             */
            data class Total(
                    val __typename: String,
                    val fragments: Fragments
            ) {
                fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                            writer ->
                    writer.writeString(FIELDS[0], __typename)
                    // The row's fragment fields are written flat into the same object as
                    // __typename.
                    fragments.marshaller().marshal(writer)
                }

                companion object {
                    val FIELDS: Array<ResponseField> = arrayOf(
                            ResponseField.forString("__typename", "__typename", null, false, null),
                            ResponseField.forString("__typename", "__typename", null, false, null)
                    )

                    /**
                     * __typename and the fragment are read from one shared reader, in the same way
                     * as in ChatMessages.ListItem.
                     */
                    fun invoke(reader: ResponseReader): Total {
                        val __typename = reader.readString(FIELDS[0])!!
                        val fragments = Fragments.invoke(reader)
                        return Total(
                                __typename = __typename,
                                fragments = fragments
                        )
                    }
                }

                /**
                 * Holds the parsed StatTeamStandingLine for a single row.
                 */
                data class Fragments(
                        val statTeamStandingLine: StatTeamStandingLine
                ) {
                    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                                writer ->
                        writer.writeFragment(statTeamStandingLine.marshaller())
                    }

                    companion object {
                        val FIELDS: Array<ResponseField> = arrayOf(
                                ResponseField.forFragment("__typename", "__typename", null)
                        )

                        fun invoke(reader: ResponseReader): Fragments {
                            // The row is parsed by StatTeamStandingLine.fromResponse, and a null
                            // result throws at the !!.
                            val statTeamStandingLine = reader.readFragment(FIELDS[0]) { StatTeamStandingLine.fromResponse(it) }!!
                            return Fragments(
                                    statTeamStandingLine = statTeamStandingLine
                            )
                        }
                    }
                }
            }
        }

        /**
         * The stat_match object: its __typename and the fields of MatchSummaryMainMatch, read from
         * one JSON object.
         */
        data class StatMatch(
                val __typename: String,
                val fragments: Fragments
        ) {
            /**
             * Writes __typename and then the fragment's own fields flat into the same writer,
             * which mirrors how invoke reads them.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                        writer ->
                writer.writeString(FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }

            /**
             * Uses the server's field name stat_match as the label.
             */
            override fun toString(): String {
                return "Stat_match(__typename=$__typename, fragments=$fragments)"
            }

            companion object {
                val FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forString("__typename", "__typename", null, false, null)
                )

                /**
                 * Reads __typename and then lets Fragments.invoke parse the rest of the same
                 * object.
                 */
                fun invoke(reader: ResponseReader): StatMatch {
                    val __typename = reader.readString(FIELDS[0])!!
                    val fragments = Fragments.invoke(reader)
                    return StatMatch(
                            __typename = __typename,
                            fragments = fragments
                    )
                }
            }

            /**
             * Holds the parsed MatchSummaryMainMatch fragment.
             */
            data class Fragments(
                    val matchSummaryMainMatch: MatchSummaryMainMatch
            ) {
                fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                            writer ->
                    writer.writeFragment(matchSummaryMainMatch.marshaller())
                }

                companion object {
                    val FIELDS: Array<ResponseField> = arrayOf(
                            ResponseField.forFragment("__typename", "__typename", null)
                    )

                    fun invoke(reader: ResponseReader): Fragments {
                        // Parses through the fragment companion's map function; a null result
                        // throws at the !!.
                        val matchSummaryMainMatch = reader.readFragment(FIELDS[0], MatchSummaryMainMatch.Companion::map)!!
                        return Fragments(
                                matchSummaryMainMatch = matchSummaryMainMatch
                        )
                    }
                }
            }
        }

        /**
         * One entry of stat_season, holding a required teamStanding object.
         */
        data class StatSeason(
                val __typename: String,
                val teamStanding: TeamStanding
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                        writer ->
                writer.writeString(FIELDS[0], __typename)
                // teamStanding is non-null, so its marshaller is called directly, with no safe
                // call.
                writer.writeObject(FIELDS[1], this.teamStanding.marshaller())
            }

            override fun toString(): String {
                return "Stat_season(__typename=$__typename, teamStanding=$teamStanding)"
            }

            companion object {
                /**
                 * The argument map binds teamStanding's idTeams to the idTeams variable, so the
                 * library can use the variable's value when it builds the field's cache key.
                 */
                val FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forObject(
                                "teamStanding",
                                "teamStanding",
                                mapOf<String, Any>(
                                        "idTeams" to mapOf<String, Any>(
                                                "kind" to "Variable",
                                                "variableName" to "idTeams"
                                        )
                                ),
                                false,
                                null
                        )
                )

                /**
                 * Both fields are required. A missing __typename or teamStanding throws at the !!.
                 */
                fun invoke(reader: ResponseReader): StatSeason {
                    val __typename = reader.readString(FIELDS[0])!!
                    val teamStanding = reader.readObject(FIELDS[1], { reader_ -> TeamStanding.invoke(reader_) })!!
                    return StatSeason(
                            __typename = __typename,
                            teamStanding = teamStanding
                    )
                }
            }
        }

        companion object {
            /**
             * The argument maps link each root field to the variables it uses. For example,
             * chatMessages depends on limit and chatId, so two queries that differ only in limit
             * get different cache keys for it.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject(
                            "chatMessages",
                            "chatMessages",
                            mapOf<String, Any>(
                                    "limit" to mapOf<String, Any>(
                                            "kind" to "Variable",
                                            "variableName" to "limit"
                                    ),
                                    "chatId" to mapOf<String, Any>(
                                            "kind" to "Variable",
                                            "variableName" to "chatId"
                                    )
                            ),
                            true,
                            null
                    ),
                    ResponseField.forList(
                            "stat_season",
                            "stat_season",
                            mapOf<String, Any>(
                                    "id" to listOf(
                                            mapOf<String, Any>(
                                                    "kind" to "Variable",
                                                    "variableName" to "seasonId"
                                            )
                                    )
                            ),
                            true,
                            null
                    ),
                    ResponseField.forObject(
                            "stat_match",
                            "stat_match",
                            mapOf<String, Any>(
                                    "id" to mapOf<String, Any>(
                                            "kind" to "Variable",
                                            "variableName" to "matchId"
                                    )
                            ),
                            true,
                            null
                    )
            )

            /**
             * Writes each season through its own marshaller; a null season is written as a null
             * list entry.
             */
            val StatSeasonsWriter: (List<StatSeason?>?, ResponseWriter.ListItemWriter) -> Unit = { list, listItemWriter ->
                list?.forEach { listItem -> listItemWriter.writeObject(listItem?.marshaller()) }
            }

            /**
             * Reads the three root fields in FIELDS order. Each may be null, and a nested parse
             * that hits a missing required field throws.
             */
            fun invoke(reader: ResponseReader): Data {
                val chatMessages = reader.readObject(FIELDS[0], { reader_ -> ChatMessages.invoke(reader_) })
                val statSeason = reader.readList(FIELDS[1], { listItemReader -> listItemReader.readObject { reader_ -> StatSeason.invoke(reader_) } })
                val statMatch = reader.readObject(FIELDS[2], { reader_ -> StatMatch.invoke(reader_) })
                return Data(
                        chatMessages = chatMessages,
                        statSeason = statSeason,
                        statMatch = statMatch
                )
            }
        }
    }

    /**
     * Writes each event name as a plain string item, matching the [String!] type of $events.
     */
    class EventsWriter(
            val list: List<String>
    ) : InputFieldWriter.ListWriter {
        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
            list.forEach { listItem ->
                listItemWriter.writeString(listItem)
            }
        }
    }

    // Team ids are written as the custom ID scalar
    class IdTeamsWriter(
            val list: List<String>
    ) : InputFieldWriter.ListWriter {
        /**
         * Team ids use the ID custom scalar, so they go through the scalar adapter for
         * CustomType.ID and are not written as plain strings.
         */
        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
            list.forEach { listItem ->
                listItemWriter.writeCustom(CustomType.ID, listItem)
            }
        }
    }

    /**
     * Writes the same variables as valueMap, but with their GraphQL types: matchId and chatId as
     * ID, limit as Int, seasonId as String and linkType as its raw enum string.
     */
    inner class VariablesMarshaller : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            if (matchId.defined) {
                // Only written when defined. If it is defined with a null value, null is written
                // under the key.
                writer.writeCustom("matchId", CustomType.ID, matchId.value)
            }
            if (limit.defined) {
                writer.writeInt("limit", limit.value)
            }
            // chatId is always written as an ID, because the query declares it as ID!.
            writer.writeCustom("chatId", CustomType.ID, chatId)
            if (events.defined) {
                // When events is flagged as set but holds null, null is passed to writeList instead of an
                // EventsWriter. The variable is then written with no list.
                writer.writeList("events", events.value?.let { EventsWriter(it) })
            }
            if (idTeams.defined) {
                // Works like events: a defined but null value writes the key with no list;
                // otherwise each team id is written as an ID.
                writer.writeList("idTeams", idTeams.value?.let { IdTeamsWriter(it) })
            }
            writer.writeString("seasonId", seasonId)
            // The enum goes over the wire as its rawValue, which is the string the server's
            // BookmakerLinkType expects.
            writer.writeString("linkType", linkType.rawValue)
        }
    }

    /**
     * The mapper holds no state, so responseFieldMapper() can create a new one for each call.
     */
    class ResponseMapper : ResponseFieldMapper<Data> {
        /**
         * Hands the reader straight to Data.invoke, which reads the whole reply tree.
         */
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }

    /**
     * Compares all seven constructor values; the Input fields are compared through Input's own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchSummaryQuery) return false
        if (matchId != other.matchId) return false
        if (limit != other.limit) return false
        if (chatId != other.chatId) return false
        if (events != other.events) return false
        if (idTeams != other.idTeams) return false
        if (seasonId != other.seasonId) return false
        if (linkType != other.linkType) return false
        return true
    }

    /**
     * Combines the same seven values in the same order as equals, multiplying by 31 at each step,
     * so queries that are equal also hash the same.
     */
    override fun hashCode(): Int {
        var result = matchId.hashCode()
        result = 31 * result + limit.hashCode()
        result = 31 * result + chatId.hashCode()
        result = 31 * result + events.hashCode()
        result = 31 * result + idTeams.hashCode()
        result = 31 * result + seasonId.hashCode()
        result = 31 * result + linkType.hashCode()
        return result
    }

    /**
     * Shows the Input wrappers through their own toString, not their unwrapped values.
     */
    override fun toString(): String {
        return "MatchSummaryQuery(matchId=$matchId, limit=$limit, chatId=$chatId, events=$events, idTeams=$idTeams, seasonId=$seasonId, linkType=$linkType)"
    }

    companion object {
        /**
         * The name returned by name(); it must stay the same as the query name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "MatchSummary"
        }

        /**
         * Concatenates the query with every fragment it uses, directly or through other fragments,
         * and minifies the result once. $events and $linkType are used only inside fragments
         * (events(radarType:) and url(linkType:)), yet they still have to be declared on the
         * query, and the fragment names must match the parser classes.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query MatchSummary(\$matchId: ID, \$limit: Int, \$chatId: ID!, \$events: [String!], \$idTeams: [ID!], \$seasonId: String!, \$linkType: BookmakerLinkType!) {\n  chatMessages(limit: \$limit, chatId: \$chatId) {\n    __typename\n    list {\n      __typename\n      ...ParentChatMessageFragment\n    }\n  }\n  stat_season(id: [\$seasonId]) {\n    __typename\n    teamStanding(idTeams:\$idTeams) {\n      __typename\n      total {\n        __typename\n        ...StatTeamStandingLine\n      }\n    }\n  }\n  stat_match(id: \$matchId) {\n    __typename\n    ...MatchSummaryMainMatch\n  }\n}\n" +
                "fragment MatchSummaryMainMatch on statMatch {\n  __typename\n  id\n  status\n  currentMinute\n  venue {\n    __typename\n    name\n  }\n  referees {\n    __typename\n    name\n    type\n  }\n  season {\n    __typename\n    tournament {\n      __typename\n      id\n      name\n    }\n  }\n  totalStat:versus(last: 10000) {\n    __typename\n    stat {\n      __typename\n      matches\n      win\n      draw\n      loss\n    }\n  }\n  lastMatches:versus {\n    __typename\n    matches {\n      __typename\n      home {\n        __typename\n        ...StatTeamMatchSummaryFragment\n      }\n      away {\n        __typename\n        ...StatTeamMatchSummaryFragment\n      }\n      season {\n        __typename\n        tournament {\n          __typename\n          name\n        }\n      }\n    }\n  }\n  scheduledAtStamp\n  events(radarType: \$events) {\n    __typename\n    id\n    type\n    unix_time\n    value {\n      __typename\n      ... on statPenaltyShootout {\n        team\n        status\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statScoreChange {\n        period\n        matchTime\n        team\n        goalScorer {\n          __typename\n          ...StatPlayerFragment\n        }\n        assist {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statYellowCard {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statRedCard {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statYellowRedCard {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statSubstitution {\n        matchTime\n        team\n        playerIn {\n          __typename\n          ...StatPlayerFragment\n        }\n        playerOut {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statBreakStart {\n        time\n        period\n        periodType\n        homeScore\n        awayScore\n      }\n      ... on statCornerKick {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statInjury {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statInjuryReturn {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statMatchEnded {\n        time\n      }\n      ... on statOffside {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statPeriodStart {\n        period\n        periodType\n      }\n      ... on statShotOnTarget {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statShotOffTarget {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statVideoAssistantReferee {\n        matchTime\n      }\n    }\n  }\n  home {\n    __typename\n    ...StatTeamMatchSummaryFragment\n  }\n  away {\n    __typename\n    ...StatTeamMatchSummaryFragment\n  }\n  tournamentRound {\n    __typename\n    number\n  }\n  tourMatches {\n    __typename\n    id\n    status\n    scheduledAtStamp\n    home {\n      __typename\n      ...StatTeamMatchSummaryFragment\n    }\n    away {\n      __typename\n      ...StatTeamMatchSummaryFragment\n    }\n  }\n  bettingOdds {\n    __typename\n    ...BettingMatchOddsEntryFragment\n  }\n}\n" +
                "fragment StatTeamMatchSummaryFragment on statTeamMatch {\n  __typename\n  score\n  penaltyScore\n  team {\n    __typename\n    ...StatTeamChildFragment\n  }\n  stat {\n    __typename\n    shotsOnTarget\n    shotsOffTarget\n    ballPossession\n  }\n}\n" +
                "fragment StatTeamChildFragment on statTeam {\n  __typename\n  id\n  name\n  logo {\n    __typename\n    main\n  }\n  kit {\n    __typename\n    main\n  }\n  lastFive {\n    __typename\n    pointsDiff\n  }\n}\n" +
                "fragment BettingMatchOddsEntryFragment on BettingMatchOddsEntry {\n  __typename\n  hxa {\n    __typename\n    ...BettingMatchOdsHXAFramgent\n  }\n  bookmaker {\n    __typename\n    ...BettingBookmakerFragment\n  }\n}\n" +
                "fragment BettingMatchOdsHXAFramgent on BettingMatchOddsHXA {\n  __typename\n  h\n  x\n  a\n}\n" +
                "fragment BettingBookmakerFragment on BettingBookmaker {\n  __typename\n  id\n  matchWidget {\n    __typename\n    logo {\n      __typename\n      url\n      width\n      height\n    }\n    url(linkType: \$linkType)\n    bonusButton\n    bonusButtonText\n    bonusNoOddsText\n    primaryColor\n    secondaryColor\n  }\n}\n" +
                "fragment StatPlayerFragment on statPlayer {\n  __typename\n  id\n  firstName\n  lastName\n  avatar {\n    __typename\n    main\n  }\n  careers {\n    __typename\n    team {\n      __typename\n      id\n      type\n    }\n    active\n  }\n}\n" +
                "fragment ParentChatMessageFragment on ChatMessage {\n  __typename\n  id\n  chatId\n  ctime\n  text\n  user {\n    __typename\n    ...UserFragment\n  }\n  isEdited\n  isDeleted\n}\n" +
                "fragment UserFragment on User {\n  __typename\n  id\n  name\n  avatar {\n    __typename\n    main\n  }\n  roles {\n    __typename\n    ID\n  }\n  daysRegistered\n  banned {\n    __typename\n    type\n    value {\n      __typename\n      ... on TemporaryUserBan {\n        until\n      }\n      ... on PermanentUserBan {\n        type\n      }\n    }\n  }\n  bio\n  rating {\n    __typename\n    rating\n    position\n  }\n  location {\n    __typename\n    ... UserLocationFragment\n  }\n}\n" +
                "fragment UserLocationFragment on UserLocation {\n  __typename\n  country {\n    __typename\n    ... CountryFragment\n  }\n  city\n}\n" +
                "fragment CountryFragment on statCountry {\n  __typename\n  name\n  code\n  iso2\n  actual\n  picture(productType: TRIBUNA, format: PNG) {\n    __typename\n    main\n    metaInfo {\n      __typename\n      width\n      height\n      size\n    }\n  }\n}\n" +
                "fragment StatTeamStandingLine on statTeamStandingLine {\n  __typename\n  rank\n  played\n  win\n  draw\n  loss\n  goalsFor\n  goalsAgainst\n  points\n  current_outcome\n  team {\n    __typename\n    ...StatTeamStandingFragment\n  }\n}\n" +
                "fragment StatTeamStandingFragment on statTeam {\n  __typename\n  id\n  name\n  logo: picture(format: LOGO, productType: TRIBUNA) {\n    __typename\n    main\n  }\n  kit: picture(format: KIT, productType: TRIBUNA) {\n    __typename\n    main\n  }\n  lastFive {\n    __typename\n    pointsDiff\n  }\n}"
        )
    }
}
