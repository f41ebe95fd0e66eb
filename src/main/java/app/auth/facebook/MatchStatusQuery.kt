/*
 * Defines one GraphQL query that fetches a single `stat_match` by an optional match id and source,
 * then maps the response into typed objects. Both inputs go out twice: `valueMap()` reports them
 * and `VariablesMarshaller` writes them, with the same keys and the same `defined` checks.
 * `DataResponseMapper` starts the parsing, which passes down through `Data.DataMapper`,
 * `StatMatchMapper` and `FragmentsMapper` into `MatchStatusFragment.map`. Each data class also has
 * a marshaller that walks the same layers in reverse to write parsed data back through a
 * `ResponseWriter`.
 */
package app.auth.facebook

import app.apollo.Query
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

/**
 * Both inputs default to absent, so they are omitted from the request. An `Input` that is defined
 * but carries a null value is still sent, as an explicit null.
 */
data class MatchStatusQuery(
    val matchId: Input<String> = Input.absent(),
    val source: Input<type.StatSourceList> = Input.absent(),
) : Query<MatchStatusQuery.Data, MatchStatusQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            // Passes the enclosing query rather than its own fields, so the marshaller reads the
            // same `Input` objects that `valueMap()` reads.
            return MatchStatusQuery.VariablesMarshaller(this@MatchStatusQuery)
        }

        override fun valueMap(): Map<String, Any?> {
            val map = mutableMapOf<String, Any?>()

            // A variable whose defined flag is false is left out of the map entirely, not stored with a
            // null value.
            if (matchId.defined) {
                map["matchId"] = matchId.value
            }
            if (source.defined) {
                map["source"] = source.value
            }
            return map
        }
    }

    /**
     * Returns a fresh mapper on each call; the mapper holds no state and forwards to the shared
     * `Data.COMPANION`.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<MatchStatusQuery.Data> {
        return DataResponseMapper()
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Apollo assembles the body from `queryDocument()`, `operationId()`, `name()` and
        // `variables()`. The two flags are passed through unchanged.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun operationId(): String {
        // This is a constant returned unchanged; nothing here computes it from `QUERY_DOCUMENT`.
        return "78d09cf801d2e80465492cb76d69a8caec0b7bf2dff6b12a156e21691b937fb1"
    }

    /**
     * The raw and wrapped data types are the same class, so the data, including null, passes
     * through unchanged.
     */
    override fun wrapData(data: MatchStatusQuery.Data?): MatchStatusQuery.Data? {
        return data
    }

    /**
     * `sportMatch` is null when the response has no `stat_match` object; the `true` passed to
     * `forObject` below declares that field nullable.
     */
    data class Data(val sportMatch: StatMatch?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    val selections = SELECTIONS[0]
                    // Stays null when there is no match, so `writeObject` records the field as
                    // null instead of writing nested fields.
                    var selections_: ResponseFieldMarshaller? = null
                    if (this@Data.sportMatch != null) {
                        selections_ = this@Data.sportMatch.marshaller()
                    }
                    writer.writeObject(selections, selections_)
                }
            }
        }

        override fun toString(): String {
            return "Data(stat_match=$sportMatch)"
        }

        companion object {
            /**
             * The argument maps bind `id` and `source` to the variables named `matchId` and
             * `source`. Those names must match the keys written by `valueMap()` and
             * `VariablesMarshaller`, and the variables declared in `QUERY_DOCUMENT`.
             */
            private val SELECTIONS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "stat_match",
                    "stat_match",
                    mapOf(
                        "id" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "matchId"
                        ),
                        "source" to mapOf("kind" to "Variable", "variableName" to "source")
                    ),
                    true,
                    null
                )
            )
            /**
             * A shared instance of the mapper class, named `COMPANION`; it holds no state.
             */
            val COMPANION = DataMapper()
        }

        class DataMapper {
            fun map(responseReader: ResponseReader): MatchStatusQuery.Data {

                // Apollo invokes `StatMatchReader` only when the object is present; otherwise this
                // yields null, which `Data` accepts.
                val statMatch = responseReader.readObject(SELECTIONS[0], StatMatchReader)

                return MatchStatusQuery.Data(statMatch)
            }

            object StatMatchReader : Function1<ResponseReader, StatMatch> {
                override fun invoke(reader: ResponseReader): MatchStatusQuery.Data.StatMatch {
                    return MatchStatusQuery.Data.StatMatch.COMPANION.map(reader)
                }
            }
        }

        /**
         * `__typename` and the fragment fields are read from the same reader level, so `fragments`
         * is not a nested JSON object.
         */
        data class StatMatch(val __typename: String, val fragments: MatchStatusQuery.Data.StatMatch.Fragments) {

            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeString(
                            SELECTIONS[0],
                            __typename
                        )
                        // The fragment writes its fields into the same writer right after
                        // `__typename`, keeping the written object flat, as it was when read.
                        fragments.marshaller().marshal(writer)
                    }

                }
            }

            override fun toString(): String {
                return "Stat_match(__typename=$__typename, fragments=$fragments)"
            }

            companion object {
                // Both entries are the same "__typename" field.
                private val SELECTIONS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
                )
                val COMPANION = MatchStatusQuery.Data.StatMatch.StatMatchMapper()
            }

            class StatMatchMapper {

                fun map(responseReader: ResponseReader): MatchStatusQuery.Data.StatMatch {

                    // The field is declared non-null (`false` in `SELECTIONS`), so a response
                    // without `__typename` fails here with a `NullPointerException`.
                    val __typename = responseReader.readString(SELECTIONS[0])!!
                    // Reads from the same `responseReader`, at the level where `__typename` was
                    // just read.
                    val fragments = Fragments.COMPANION.map(responseReader)

                    return MatchStatusQuery.Data.StatMatch(__typename, fragments)
                }
            }

            data class Fragments(val matchStatusFragment: app.codec.MatchStatusFragment) {

                fun marshaller(): ResponseFieldMarshaller {
                    return object : ResponseFieldMarshaller {
                        override fun marshal(writer: ResponseWriter) {
                            // `writeFragment` merges the fragment's fields into the current object
                            // instead of adding a named child.
                            writer.writeFragment(this@Fragments.matchStatusFragment.marshaller())
                        }

                    }
                }

                companion object {
                    /**
                     * The conditions argument is null, so the fragment is read for every
                     * `__typename` value.
                     */
                    private val SELECTIONS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment(
                            "__typename",
                            "__typename",
                            null
                        )
                    )
                    val COMPANION = Fragments.FragmentsMapper()
                }

                class FragmentsMapper {
                    fun map(responseReader: ResponseReader): MatchStatusQuery.Data.StatMatch.Fragments {

                        // A null from `readFragment` raises a `NullPointerException` here;
                        // `Fragments` requires a non-null `MatchStatusFragment`.
                        val matchStatusFragment = responseReader.readFragment(SELECTIONS[0], MatchStatusFragmentReader)!!

                        return Fragments(matchStatusFragment)
                    }

                    object MatchStatusFragmentReader : Function1<ResponseReader, app.codec.MatchStatusFragment> {
                        override fun invoke(reader: ResponseReader): app.codec.MatchStatusFragment {
                            // All field parsing for the match status is delegated to
                            // `MatchStatusFragment`'s own mapper.
                            return app.codec.MatchStatusFragment.map(reader)
                        }
                    }

                }
            }
        }
    }

    /**
     * The entry point Apollo uses to turn a response into `Data`.
     */
    class DataResponseMapper : ResponseFieldMapper<MatchStatusQuery.Data> {
        override fun map(responseReader: ResponseReader): MatchStatusQuery.Data {
            return MatchStatusQuery.Data.COMPANION.map(responseReader)
        }
    }

    class VariablesMarshaller(private val query: MatchStatusQuery) : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // Keys and flag checks must stay in step with valueMap() above, so the written variables
            // match the reported map.
            if (query.matchId.defined) {
                // `matchId` goes through the ID custom type, so the configured scalar adapters
                // convert it.
                writer.writeCustom("matchId", type.CustomType.ID, query.matchId.value)
            }
            if (query.source.defined) {
                // `source` is written as its `rawValue` string. A defined input holding null
                // writes null.
                writer.writeString("source", query.source.value?.rawValue)
            }
        }
    }

    companion object {
        /**
         * Minified once, when the companion is initialized. Both variables are declared nullable
         * (`ID`, `statSourceList`), which matches the optional inputs. The fragment selects the
         * match id, status, home and away team ids, and season id.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            (("query MatchStatus(\$matchId: ID, \$source: statSourceList) {\n" +
                    "  stat_match(id: \$matchId, source: \$source) {\n" +
                    "    __typename\n" +
                    "    ...MatchStatusFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment MatchStatusFragment on statMatch {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  status\n" +
                    "  home {\n" +
                    "    __typename\n" +
                    "    team {\n" +
                    "      __typename\n" +
                    "      id\n" +
                    "    }\n" +
                    "  }\n" +
                    "  away {\n" +
                    "    __typename\n" +
                    "    team {\n" +
                    "      __typename\n" +
                    "      id\n" +
                    "    }\n" +
                    "  }\n" +
                    "  season {\n" +
                    "    __typename\n" +
                    "    id\n" +
                    "  }\n" +
                    "}")
        ))
        /**
         * This must equal the operation name in `QUERY_DOCUMENT`, "MatchStatus".
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "MatchStatus"
            }
        }
    }
}
