/*
 * Defines an Apollo GraphQL query that fetches one team's seasons by team id and turns the
 * response into a tree of nested data classes. The minified query text is built once in the
 * companion object. It is sent with the teamId variable, and its SHA-256 hex serves as the
 * operation id. On a response, the field mapper builds Data, and each level's invoke reads its own
 * fields and hands the nested object to the next class: Team, then Season, then Node, then each
 * Item. The marshallers write the same tree back in the same order. The TYPENAME and ID field
 * descriptors are shared by the nested classes through the outer companion.
 */
package graphql

import app.apollo.Query
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import type.CustomType

/** A team's statistic seasons: team.season.node holds the team's id and its seasons. */
class StatisticTeamSeasonQuery(val teamId: String) : Query<StatisticTeamSeasonQuery.Data, StatisticTeamSeasonQuery.Data, Operation.Variables> {

    @Transient
    private val variables = object : Operation.Variables() {
        // Written as the custom ID scalar, so the scalar adapters encode it to match the `$teamId:
        // ID!` declaration in the document.
        override fun marshaller() = InputFieldMarshaller { it.writeCustom("teamId", CustomType.ID, teamId) }
        override fun valueMap(): Map<String, Any> = mapOf("teamId" to teamId)
    }

    override fun name(): OperationName = OPERATION_NAME
    /**
     * Hashed again on every call rather than cached. The same minified document always yields the
     * same hex id, which the request composer can use for persisted queries.
     */
    override fun operationId(): String = QUERY_DOCUMENT.encodeUtf8().sha256().hex()
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun wrapData(data: Data?): Data? = data
    override fun variables(): Operation.Variables = variables
    /**
     * Parsing starts at the root: Data's companion invoke reads "team", and each nested reader
     * follows from there.
     */
    override fun responseFieldMapper() = ResponseFieldMapper { Data(it) }
    /**
     * The persisted-query and include-document flags are passed through unchanged. The composer
     * reads the document, variables and id from this query.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(val team: Team?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { it.writeObject(F, team?.marshaller()) }

        companion object {
            /**
             * The response key is the alias "team", the server field is "stat_team", and its id
             * argument is bound to the variable named teamId. The `true` marks the field as
             * optional, so a null team is allowed.
             */
            private val F = ResponseField.forObject("team", "stat_team", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "teamId")), true, null)
            /**
             * readObject calls the Team lambda only when the object is present, so a null team
             * yields Data(null).
             */
            operator fun invoke(reader: ResponseReader) = Data(reader.readObject(F) { Team(it) })
        }
    }

    data class Team(val __typename: String, val season: Season?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(TYPENAME, __typename); w.writeObject(F, season?.marshaller()) }

        companion object {
            private val F = ResponseField.forObject("season", "season", null, true, null)
            /**
             * __typename is required. If it is missing, `!!` throws NullPointerException and the
             * whole parse fails.
             */
            operator fun invoke(reader: ResponseReader) = Team(reader.readString(TYPENAME)!!, reader.readObject(F) { Season(it) })
        }
    }

    data class Season(val __typename: String, val node: Node?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(TYPENAME, __typename); w.writeObject(F, node?.marshaller()) }

        companion object {
            private val F = ResponseField.forObject("node", "node", null, true, null)
            /**
             * The same pattern as Team: a required typename and an optional nested node.
             */
            operator fun invoke(reader: ResponseReader) = Season(reader.readString(TYPENAME)!!, reader.readObject(F) { Node(it) })
        }
    }

    data class Node(val __typename: String, val id: String, val items: List<Item?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(TYPENAME, __typename)
            w.writeString(ID, id)
            // A null items list is written as null. A null element is written as a null object,
            // because `it?.marshaller()` is null.
            w.writeList(ITEMS, items) { list, lw -> list?.forEach { lw.writeObject(it?.marshaller()) } }
        }

        companion object {
            private val ITEMS = ResponseField.forList("items", "items", null, true, null)
            operator fun invoke(reader: ResponseReader) =
                Node(reader.readString(TYPENAME)!!, reader.readString(ID)!!, reader.readList(ITEMS) { it.readObject { r -> Item(r) } })
        }
    }

    data class Item(val __typename: String, val id: String, val name: String?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(TYPENAME, __typename); w.writeString(ID, id); w.writeString(NAME, name) }

        companion object {
            private val NAME = ResponseField.forString("name", "name", null, true, null)
            /**
             * name is optional and stays null when it is absent. id and __typename throw if they
             * are missing.
             */
            operator fun invoke(reader: ResponseReader) = Item(reader.readString(TYPENAME)!!, reader.readString(ID)!!, reader.readString(NAME))
        }
    }

    companion object {
        /**
         * Non-optional (false): every object in the document selects __typename, and the readers
         * above rely on it being present.
         */
        private val TYPENAME = ResponseField.forString("__typename", "__typename", null, false, null)
        private val ID = ResponseField.forString("id", "id", null, false, null)

        /**
         * Minified once at class load. The same text is sent to the server and hashed by
         * operationId, so both always agree.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query StatisticTeamSeason(\$teamId: ID!) {\n  team: stat_team(id: \$teamId) {\n    __typename\n    season {\n      __typename\n" +
                "      node {\n        __typename\n        id\n        items {\n          __typename\n          id\n          name\n        }\n      }\n    }\n  }\n}"
        )

        /**
         * The operation's name, matching the `query StatisticTeamSeason` header in the document.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name() = "StatisticTeamSeason"
        }
    }
}
