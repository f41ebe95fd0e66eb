package app.auth.facebook

import app.codec.StatMatchStatFragment
import g2.p_2
import g2.q_2
import g2.s_2
import g2.u_2
import i2.f_2
import i2.h_2
import i2.k_2
import i2.m_2
import i2.n_2
import i2.o_2
import type.CustomType
import vs.e_2

/**
 * Fetches one stat match by id. mastchId is sent as the ID! variable and the result is parsed into
 * StatMatchData.
 */
data class StatMatchQuery(
    val mastchId: String
) : q_2<StatMatchQuery.StatMatchData, StatMatchQuery.StatMatchData, g2.o_2.c_2> {

    @Transient
    private val variables = object : g2.o_2.c_2() {

        // The key "mastchId" must match the $mastchId variable in QUERY_DOCUMENT and the
        // variableName in StatMatchData.FIELDS. Renaming only one of them breaks the binding.
        override fun b(): f_2 = f_2 { writer ->
            writer.f("mastchId", CustomType.ID, mastchId)
        }

        override fun c(): Map<String, Any> {

            return linkedMapOf<String, Any>(
                "mastchId" to mastchId
            )
        }
    }

    data class StatMatchData(
        val statMatch: StatMatchField?
    ) : g2.o_2.b_2 {

        companion object {
            /**
             * The id argument of stat_match comes from the mastchId variable, not from a literal
             * in the document.
             */
            private val FIELDS = arrayOf(
                s_2.g.h(
                    "stat_match",
                    "stat_match",
                    mapOf("id" to mapOf("kind" to "Variable", "variableName" to "mastchId")),
                    true,
                    null
                )
            )

            fun read(reader: o_2): StatMatchData {
                // statMatch is nullable, so a null result carries through to StatMatchData(null).
                // a() then passes null to the writer through the safe call.
                val statMatch = reader.f(FIELDS[0]) { reader ->
                    StatMatchField.read(reader)
                }
                return StatMatchData(statMatch)
            }
        }

        override fun a(): n_2 = n_2 { writer ->
            writer.i(FIELDS[0], statMatch?.marshaller())
        }

        /**
         * Prints the response field name stat_match rather than the property name.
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
                    s_2.g.e(
                        "__typename",
                        "__typename",
                        null
                    )
                )

                fun read(reader: o_2): StatMatchFieldFragments {
                    // The !! throws NullPointerException if the fragment read gives null. A
                    // stat_match without the fragment therefore fails the whole read instead of
                    // giving a partial object.
                    val statMatchStatFragment = reader.e(FIELDS[0]) { reader ->
                        StatMatchStatFragment.map(reader.real)
                    }!!
                    return StatMatchFieldFragments(statMatchStatFragment)
                }
            }

            fun marshaller(): n_2 = n_2 { writer ->
                writer.d(statMatchStatFragment.marshaller())
            }

            override fun toString(): String = "Fragments(statMatchStatFragment=$statMatchStatFragment)"
        }

        companion object {
            private val FIELDS = arrayOf(
                s_2.g.i(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                s_2.g.i(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            /**
             * __typename is read first, from the same reader that the fragment is parsed from. The
             * !! throws if __typename is null.
             */
            fun read(reader: o_2): StatMatchField {
                return StatMatchField(
                    __typename = reader.j(FIELDS[0])!!,
                    fragments = StatMatchFieldFragments.read(reader)
                )
            }
        }

        fun marshaller(): n_2 {
            return n_2 { writer ->
                writer.f(FIELDS[0], __typename)
                // The fragment's fields go into the same writer after __typename, matching the
                // order used in read.
                fragments.marshaller().a(writer)
            }
        }

        override fun toString(): String = "Stat_match(__typename=$__typename, fragments=$fragments)"
    }

    override fun f(): g2.o_2.c_2 = variables

    override fun name(): p_2 = OPERATION_NAME

    override fun e(): String = "8ef019e892ddbed35950fc93a3890e6b40a2fc3241f8c920b91b29c495210571"

    /**
     * Data passes through unchanged, because the raw and wrapped data types are both
     * StatMatchData.
     */
    override fun d(data: StatMatchData): StatMatchData = data

    class StatMatchResponseMapper : m_2<StatMatchData> {
        override fun a(responseReader: o_2): StatMatchData = StatMatchData.read(responseReader)
    }

    override fun a(): m_2<StatMatchData> = StatMatchResponseMapper()

    override fun b(): String = QUERY_DOCUMENT

    override fun c(cache: Boolean, refetch: Boolean, scalarTypeAdapters: u_2): e_2 {
        return h_2.a(this, cache, refetch, scalarTypeAdapters)
    }

    companion object {
        /**
         * ${'$'} puts a literal $ into the raw string, since a bare $mastchId would be Kotlin
         * string interpolation. trimMargin removes everything up to and including each leading |.
         */
        private val QUERY_DOCUMENT = k_2.a(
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
         * Must equal the operation name StatMatch declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: p_2 = object : p_2 {

            override fun name(): String = "StatMatch"
        }
    }

}
