/*
 * Defines the MatchBettingOdds GraphQL query for Apollo, which carries a match id and a bookmaker
 * link type as variables and supplies the minified query document, its operation id and its name.
 * Data.invoke parses the server response through a ResponseReader into an optional stat_match.
 * Stat_match reads its typename and then builds Fragments from the same reader, which reads the
 * StatMatchBettingOddsFragment. The marshallers run the reverse path, writing the typename first
 * and then the fragment's fields. composeRequestBody hands the whole operation to Apollo's
 * composer, which takes variables, document and id from the overridden methods.
 */
package app.auth.facebook

import app.codec.StatMatchBettingOddsFragment
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import app.apollo.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import type.BookmakerLinkType
import type.CustomType

data class MatchBettingOddsQuery(
    val matchId: String,
    val linkType: BookmakerLinkType,
) : Query<MatchBettingOddsQuery.Data,
    MatchBettingOddsQuery.Data, Operation.Variables> {

    /**
     * Marked transient so Java serialization of the query skips this anonymous object, which reads
     * matchId and linkType from the enclosing instance whenever it is called.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        // Builds a new map on each call, so a caller that changes it does not alter the query;
        // linkType is put as the enum itself here.
        override fun valueMap(): MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("matchId", matchId)
            put("linkType", linkType)
        }

        // matchId is written through the ID custom-scalar adapter, while linkType is sent as its
        // raw string, in line with the ID! and BookmakerLinkType! declarations in the document.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeCustom("matchId", CustomType.ID, matchId)
            writer.writeString("linkType", linkType.rawValue)
        }
    }

    /**
     * Apollo passes a reader over the response root, so parsing always starts at Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { Data.invoke(it) }

    override fun queryDocument(): String = QUERY_DOCUMENT

    // Serializes this operation into the request body sent to the server.
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters,
    )

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    /**
     * Data already is the wrapped type, so it passes through unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * stat_match is nullable, so a response without a match gives Data with a null field rather
     * than a parse error.
     */
    data class Data(
        val stat_match: Stat_match?,
    ) : Operation.Data {
        /**
         * When stat_match is null, a null object is written for the field.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this.stat_match?.marshaller())
        }

        companion object {
            /**
             * The id argument points at the matchId variable, so the field is resolved with the
             * query's variables; true marks the field as optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "stat_match",
                    "stat_match",
                    mapOf(
                        "id" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "matchId"
                        )
                    ),
                    true,
                    null,
                )
            )

            /**
             * The lambda runs with a nested reader for the stat_match object and builds Stat_match
             * from it.
             */
            operator fun invoke(reader: ResponseReader) = Data(
                stat_match = reader.readObject(RESPONSE_FIELDS[0]) { Stat_match.invoke(it) }
            )
        }
    }

    data class Stat_match(
        val __typename: String,
        val fragments: Fragments,
    ) {
        /**
         * Typename goes first, then the fragment writes its own fields into this same object,
         * since fragment fields sit flat in the parent.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            this.fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The !! throws if __typename is missing; Fragments reads from this same reader, not
             * from a nested one.
             */
            operator fun invoke(reader: ResponseReader) = Stat_match(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                fragments = Fragments.invoke(reader)
            )
        }

        data class Fragments(
            val statMatchBettingOddsFragment: StatMatchBettingOddsFragment,
        ) {
            /**
             * writeFragment adds the fragment's fields to the current object instead of nesting
             * them under a key.
             */
            fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller { writer ->
                    writer.writeFragment(this@Fragments.statMatchBettingOddsFragment.marshaller())
                }

            companion object {
                /**
                 * The fragment entry is keyed on __typename, which is read to decide how the
                 * fragment is parsed.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The !! throws if readFragment yields null, so a stat_match without the
                 * fragment's data fails parsing.
                 */
                operator fun invoke(reader: ResponseReader) = Fragments(
                    statMatchBettingOddsFragment = reader.readFragment<StatMatchBettingOddsFragment>(
                        RESPONSE_FIELDS[0]
                    ) { fragmentReader ->
                        StatMatchBettingOddsFragment.invoke(fragmentReader)
                    }!!
                )
            }
        }
    }

    companion object {
        /**
         * Returned by operationId() as the fixed identifier of this operation.
         */
        private const val OPERATION_ID: String = "02f65e02d8168ec91caf6d72028a97b0a7fe77bdfe44639543f0ab19ec7bdfcd"
        /**
         * Minified once when the companion is loaded; every fragment spread in the query is
         * defined in this string, and the bookmaker url field takes linkType as its argument.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query MatchBettingOdds(\$matchId: ID!, \$linkType: BookmakerLinkType!) {\n" +
                    "  stat_match(id: \$matchId) {\n" +
                    "    __typename\n" +
                    "    ...StatMatchBettingOddsFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment StatMatchBettingOddsFragment on statMatch {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  bettingOdds {\n" +
                    "    __typename\n" +
                    "    ...BettingMatchOddsEntryFragment\n" +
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
        )
        /**
         * Returns the operation name that the document declares.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "MatchBettingOdds"
        }
    }
}
