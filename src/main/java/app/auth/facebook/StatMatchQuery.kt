/*
 * Defines the Apollo GraphQL query StatMatch, which fetches one stat_match object by id and reads
 * its content through StatMatchStatFragment. The instance's mastchId feeds two places: the
 * variables object, which writes it as an ID scalar when the request is built, and the stat_match
 * field descriptor, which binds the field's id argument to that variable. Parsing runs
 * StatMatchResponseMapper, StatMatchData.read, StatMatchField.read and
 * StatMatchFieldFragments.read in turn on one ResponseReader, and the marshaller methods write the
 * data back in the same order. Query equality and hashing depend only on mastchId.
 */
package app.auth.facebook

import app.apollo.Query
import app.codec.StatMatchStatFragment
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
import type.CustomType

data class StatMatchQuery(
    val mastchId: String
) : Query<StatMatchQuery.StatMatchData, StatMatchQuery.StatMatchData, Operation.Variables> {

    @Transient
    private val variables = object : Operation.Variables() {

        // CustomType.ID sends the value through the ID scalar adapter. The name "mastchId" must
        // equal the $mastchId declared in QUERY_DOCUMENT.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeCustom("mastchId", CustomType.ID, mastchId)
        }

        // linkedMapOf keeps insertion order. With its one entry, a query built with "42" gives
        // {mastchId=42}.
        override fun valueMap(): Map<String, Any> {

            return linkedMapOf<String, Any>(
                "mastchId" to mastchId
            )
        }
    }

    data class StatMatchData(
        val statMatch: StatMatchField?
    ) : Operation.Data {

        companion object {
            /**
             * The argument map says the id argument takes its value from the Variable named
             * mastchId. Renaming the variable therefore means changing it here, in the variables
             * object and in the document together. true marks stat_match as optional.
             */
            private val FIELDS = arrayOf(
                ResponseField.forObject(
                    "stat_match",
                    "stat_match",
                    mapOf("id" to mapOf("kind" to "Variable", "variableName" to "mastchId")),
                    true,
                    null
                )
            )

            fun read(reader: ResponseReader): StatMatchData {
                // statMatch is nullable, so a null result carries through to StatMatchData(null).
                // marshaller() then passes null to the writer through the safe call.
                val statMatch = reader.readObject(FIELDS[0]) { reader ->
                    StatMatchField.read(reader)
                }
                return StatMatchData(statMatch)
            }
        }

        /**
         * Writes under the same descriptor that read uses, passing null through when statMatch is
         * absent.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(FIELDS[0], statMatch?.marshaller())
        }

        /**
         * The label uses the GraphQL field name stat_match, not the property name.
         */
        override fun toString(): String = "Data(stat_match=$statMatch)"
    }

    data class StatMatchField(
        val __typename: String,
        val fragments: StatMatchFieldFragments
    ) {

        data class StatMatchFieldFragments(
            val statMatchStatFragment: StatMatchStatFragment
        ) {

            companion object {
                private val FIELDS = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )

                fun read(reader: ResponseReader): StatMatchFieldFragments {
                    // The !! makes a null fragment result throw a NullPointerException, so every
                    // StatMatchFieldFragments holds a StatMatchStatFragment.
                    val statMatchStatFragment = reader.readFragment(FIELDS[0]) { reader ->
                        StatMatchStatFragment.map(reader)
                    }!!
                    return StatMatchFieldFragments(statMatchStatFragment)
                }
            }

            /**
             * writeFragment puts the fragment's fields into the same object as __typename.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(statMatchStatFragment.marshaller())
            }

            override fun toString(): String = "Fragments(statMatchStatFragment=$statMatchStatFragment)"
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            /**
             * Reads __typename first, and the !! throws when it is missing. It then reads the
             * fragment from the same reader, so both values come from one stat_match object.
             */
            fun read(reader: ResponseReader): StatMatchField {
                return StatMatchField(
                    __typename = reader.readString(FIELDS[0])!!,
                    fragments = StatMatchFieldFragments.read(reader)
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                // The typename is written before the fragment, in the same order that read takes.
                fragments.marshaller().marshal(writer)
            }
        }

        override fun toString(): String = "Stat_match(__typename=$__typename, fragments=$fragments)"
    }

    /**
     * Returns the one variables object created with this instance, not a new object on each call.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = "8ef019e892ddbed35950fc93a3890e6b40a2fc3241f8c920b91b29c495210571"

    /**
     * The data type and the wrapped type are the same class, so the parsed data passes through
     * unchanged, null included.
     */
    override fun wrapData(data: StatMatchData?): StatMatchData? = data

    class StatMatchResponseMapper : ResponseFieldMapper<StatMatchData> {
        override fun map(responseReader: ResponseReader): StatMatchData = StatMatchData.read(responseReader)
    }

    /**
     * Each call makes a new, stateless mapper.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<StatMatchData> = StatMatchResponseMapper()

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Building the body is left to Apollo's composer, which gets this operation together with the
     * cache and refetch flags.
     */
    override fun composeRequestBody(cache: Boolean, refetch: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, cache, refetch, scalarTypeAdapters)
    }

    companion object {
        /**
         * ${'$'} produces a literal dollar sign, because a bare $ in a Kotlin raw string starts a
         * template, so the sent text reads $mastchId. trimMargin and minify remove the
         * indentation. The three nested fragments are defined here because every spread must be
         * defined in the same request.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            """
        |query StatMatch(${'$'}mastchId: ID!) {
        |  stat_match(id: ${'$'}mastchId) {
        |    __typename
        |    ...StatMatchStatFragment
        |  }
        |}
        |fragment StatMatchStatFragment on statMatch {
        |  __typename
        |  id
        |  home {
        |    __typename
        |    ...StatTeamMatchStatParentFragment
        |  }
        |  away {
        |    __typename
        |    ...StatTeamMatchStatParentFragment
        |  }
        |}
        |fragment StatTeamMatchStatParentFragment on statTeamMatch {
        |  __typename
        |  score
        |  team {
        |    __typename
        |    ...StatTeamChildFragment
        |  }
        |  stat {
        |    __typename
        |    ...StatTeamMatchStatFragment
        |  }
        |}
        |fragment StatTeamChildFragment on statTeam {
        |  __typename
        |  id
        |  name
        |  logo {
        |    __typename
        |    main
        |  }
        |  kit {
        |    __typename
        |    main
        |  }
        |  lastFive {
        |    __typename
        |    pointsDiff
        |  }
        |}
        |fragment StatTeamMatchStatFragment on statTeamMatchStat {
        |  __typename
        |  shotsOnTarget
        |  shotsOffTarget
        |  cornerKicks
        |  fouls
        |  yellowCards
        |  redCards
        |  offsides
        |  penaltiesMissed
        |  ballPossession
        |}
        """.trimMargin()
        )

        /**
         * This string must match the operation name declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {

            override fun name(): String = "StatMatch"
        }
    }

}
