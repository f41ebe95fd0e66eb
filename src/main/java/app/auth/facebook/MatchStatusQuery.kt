package app.auth.facebook

data class MatchStatusQuery(
    val matchId: g2.l_2<String> = g2.l_2.absent(),
    val source: g2.l_2<type.StatSourceList> = g2.l_2.absent(),
) : g2.q_2<MatchStatusQuery.Data, MatchStatusQuery.Data, g2.o_2.c_2> {

    /**
     * This is a JVM transient field, so it is not written when the query is serialized. It holds a
     * reference to this query through the anonymous object.
     */
    @Transient
    private val variables: g2.o_2.c_2 = object : g2.o_2.c_2() {
        override fun b(): i2.f_2 {
            return MatchStatusQuery.VariablesMarshaller(this@MatchStatusQuery)
        }

        override fun c(): Map<String, Any?> {
            val map = mutableMapOf<String, Any?>()

            // A variable whose b flag is false is left out of the map entirely, not stored with a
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

    override fun a(): i2.m_2<MatchStatusQuery.Data> {
        return DataResponseMapper()
    }

    override fun c(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: g2.u_2
    ): vs.e_2 {
        return i2.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun b(): String {
        return QUERY_DOCUMENT
    }

    override fun f(): g2.o_2.c_2 {
        return variables
    }

    override fun name(): g2.p_2 {
        return OPERATION_NAME
    }

    override fun e(): String {
        return "78d09cf801d2e80465492cb76d69a8caec0b7bf2dff6b12a156e21691b937fb1"
    }

    /**
     * No wrapping happens, so the operation result type is Data itself.
     */
    override fun d(data: MatchStatusQuery.Data): MatchStatusQuery.Data {
        return data
    }

    data class Data(val sportMatch: StatMatch?) : g2.o_2.b_2 {

        override fun a(): i2.n_2 {
            return object : i2.n_2 {
                override fun a(writer: i2.p_2) {
                    val selections = SELECTIONS[0]
                    var selections_: i2.n_2? = null
                    // A null sportMatch passes a null marshaller, so stat_match is written as
                    // null.
                    if (this@Data.sportMatch != null) {
                        selections_ = this@Data.sportMatch.marshaller()
                    }
                    writer.i(selections, selections_)
                }
            }
        }

        override fun toString(): String {
            return "Data(stat_match=$sportMatch)"
        }

        companion object {
            /**
             * The argument keys id and source are bound to the variables matchId and source.
             * Renaming either variable means changing it here and in QUERY_DOCUMENT.
             */
            private val SELECTIONS: Array<g2.s_2> = arrayOf(
                g2.s_2.g.h(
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
            val COMPANION = DataMapper()
        }

        class DataMapper {
            fun map(responseReader: i2.o_2): MatchStatusQuery.Data {

                // Data accepts a null stat_match, so the mapping can produce Data(null).
                val statMatch = responseReader.f(SELECTIONS[0], StatMatchReader)

                return MatchStatusQuery.Data(statMatch)
            }

            object StatMatchReader : Function1<i2.o_2, StatMatch> {
                override fun invoke(reader: i2.o_2): MatchStatusQuery.Data.StatMatch {
                    return MatchStatusQuery.Data.StatMatch.COMPANION.map(reader)
                }
            }
        }

        data class StatMatch(val __typename: String, val fragments: MatchStatusQuery.Data.StatMatch.Fragments) {

            fun marshaller(): i2.n_2 {
                return object : i2.n_2 {
                    override fun a(writer: i2.p_2) {
                        writer.f(
                            SELECTIONS[0],
                            __typename
                        )
                        // The fragment fields are written after __typename, on the same writer and
                        // object level.
                        fragments.marshaller().a(writer)
                    }

                }
            }

            override fun toString(): String {
                return "Stat_match(__typename=$__typename, fragments=$fragments)"
            }

            companion object {
                // Both entries are the same "__typename" field.
                private val SELECTIONS: Array<g2.s_2> = arrayOf(
                    g2.s_2.g.i("__typename", "__typename", null, false, null),
                    g2.s_2.g.i("__typename", "__typename", null, false, null)
                )
                val COMPANION = MatchStatusQuery.Data.StatMatch.StatMatchMapper()
            }

            class StatMatchMapper {

                fun map(responseReader: i2.o_2): MatchStatusQuery.Data.StatMatch {

                    // The !! makes a response without __typename fail the whole mapping with a
                    // NullPointerException instead of yielding a StatMatch.
                    val __typename = responseReader.j(SELECTIONS[0])!!
                    // Fragments reads from the same responseReader as __typename, because the
                    // fragment fields sit on the stat_match object itself.
                    val fragments = Fragments.COMPANION.map(responseReader)

                    return MatchStatusQuery.Data.StatMatch(__typename, fragments)
                }
            }

            data class Fragments(val matchStatusFragment: app.codec.MatchStatusFragment) {

                fun marshaller(): i2.n_2 {
                    return object : i2.n_2 {
                        override fun a(writer: i2.p_2) {
                            writer.d(this@Fragments.matchStatusFragment.marshaller())
                        }

                    }
                }

                companion object {
                    private val SELECTIONS: Array<g2.s_2> = arrayOf(
                        g2.s_2.g.e(
                            "__typename",
                            "__typename",
                            null
                        )
                    )
                    val COMPANION = Fragments.FragmentsMapper()
                }

                class FragmentsMapper {
                    fun map(responseReader: i2.o_2): MatchStatusQuery.Data.StatMatch.Fragments {

                        // As with __typename above, a missing MatchStatusFragment throws here
                        // rather than leaving fragments null, since Fragments takes a non-null
                        // value.
                        val matchStatusFragment = responseReader.e(SELECTIONS[0], MatchStatusFragmentReader)!!

                        return Fragments(matchStatusFragment)
                    }

                    object MatchStatusFragmentReader : Function1<i2.o_2, app.codec.MatchStatusFragment> {
                        override fun invoke(reader: i2.o_2): app.codec.MatchStatusFragment {
                            return app.codec.MatchStatusFragment.invoke(reader.real)
                        }
                    }

                }
            }
        }
    }

    class DataResponseMapper : i2.m_2<MatchStatusQuery.Data> {
        override fun a(responseReader: i2.o_2): MatchStatusQuery.Data {
            return MatchStatusQuery.Data.COMPANION.map(responseReader)
        }
    }

    class VariablesMarshaller(private val query: MatchStatusQuery) : i2.f_2 {
        override fun a(writer: i2.g_2) {
            // Keys and flag checks must stay in step with c() above, so the written variables
            // match the reported map.
            if (query.matchId.defined) {
                writer.f("matchId", type.CustomType.ID, query.matchId.value)
            }
            if (query.source.defined) {
                // source goes out as its rawValue string. A set but null source writes null.
                writer.a("source", query.source.value?.rawValue)
            }
        }
    }

    companion object {
        /**
         * The \$ escapes keep Kotlin from treating $matchId and $source as string templates. The
         * variable names, the stat_match field and its arguments must match SELECTIONS and both
         * variable writers.
         */
        private val QUERY_DOCUMENT: String = i2.k_2.a(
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
        private val OPERATION_NAME: g2.p_2 = object : g2.p_2 {
            override fun name(): String {
                return "MatchStatus"
            }
        }
    }
}
