package app.auth.facebook

import type.CustomType

class TopTagListQuery : g2.q_2<TopTagListQuery.Data, TopTagListQuery.Data, g2.o_2.c_2> {

    override fun e(): String = OPERATION_ID

    override fun b(): String = QUERY_DOCUMENT

    override fun name(): g2.p_2 = OPERATION_NAME
    override fun c(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: g2.u_2): vs.e_2 {
            return i2.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun a(): i2.m_2<Data> = DataMapper()

    override fun f(): g2.o_2.c_2 {
        return g2.o_2.b_5
    }

    /**
     * Data serves as both the response type and the returned type, so this conversion is the
     * identity.
     */
    override fun d(data: Data): Data = data

    class DataMapper : i2.m_2<Data> {
        override fun a(responseReader: i2.o_2): Data = Data.map(responseReader)
    }

    data class Picture1(
        val __typename: String,
        val main: String
    ) {
        val marshaller: i2.n_2
            get() = i2.n_2 { writer ->
                with(writer) {
                    f(FIELDS[0], this@Picture1.__typename)
                    f(FIELDS[1], this@Picture1.main)
                }
            }

        companion object {
            /**
             * map and marshaller address entries only by index, so the order here must match both;
             * inserting an entry shifts every later read and write.
             */
            private val FIELDS: Array<g2.s_2> = arrayOf(
                g2.s_2.g.i("__typename", "__typename", null, false, null),
                g2.s_2.g.i("main", "main", null, false, null)
            )

            @JvmStatic
            fun map(reader: i2.o_2): Picture1 {
                val __typename = reader.j(FIELDS[0])!!
                val main = reader.j(FIELDS[1])!!
                return Picture1(__typename, main)
            }
        }
    }

    /**
     * Country1 is the statTeam country and holds only a name; Country, under statTournament,
     * carries a picture instead.
     */
    data class Country1(
        val __typename: String,
        val name: String
    ) {
        val marshaller: i2.n_2
            get() = i2.n_2 { writer ->
                with(writer) {
                    f(FIELDS[0], this@Country1.__typename)
                    f(FIELDS[1], this@Country1.name)
                }
            }

        companion object {
            private val FIELDS: Array<g2.s_2> = arrayOf(
                g2.s_2.g.i("__typename", "__typename", null, false, null),
                g2.s_2.g.i("name", "name", null, false, null)
            )

            @JvmStatic
            fun map(reader: i2.o_2): Country1 {
                val __typename = reader.j(FIELDS[0])!!
                val name = reader.j(FIELDS[1])!!
                return Country1(__typename, name)
            }
        }
    }

    data class AsStatTeam(
        val __typename: String,
        val id: String,
        val name: String,
        val picture: Picture1,
        val country: Country1
    ) {
        val marshaller: i2.n_2
            get() = i2.n_2 { writer ->
                with(writer) {
                    f(FIELDS[0], this@AsStatTeam.__typename)
                    // The cast throws ClassCastException unless FIELDS[1] is a g2.s_2.d_2, so the
                    // id entry built with g.b must stay at index 1.
                    g(FIELDS[1] as g2.s_2.d_2, this@AsStatTeam.id)
                    f(FIELDS[2], this@AsStatTeam.name)
                    i(FIELDS[3], this@AsStatTeam.picture.marshaller)
                    i(FIELDS[4], this@AsStatTeam.country.marshaller)
                }
            }

        companion object {
            /**
             * These picture arguments match the KIT picture in the statTeam branch of
             * QUERY_DOCUMENT; the field list and the document each carry them, so both must be
             * edited together.
             */
            private val FIELDS: Array<g2.s_2> = arrayOf(
                g2.s_2.g.i("__typename", "__typename", null, false, null),
                g2.s_2.g.b("id", "id", null, false, CustomType.ID, null),
                g2.s_2.g.i("name", "name", null, false, null),
                g2.s_2.g.h(
                    "picture",
                    "picture",
                    mapOf(
                        "productType" to "TRIBUNA",
                        "format" to "KIT"
                    ),
                    false,
                    null
                ),
                g2.s_2.g.h("country", "country", null, false, null)
            )

            @JvmStatic
            fun map(reader: i2.o_2): AsStatTeam {
                val __typename = reader.j(FIELDS[0])!!
                val id = reader.b<String>(FIELDS[1] as g2.s_2.d_2)!!
                val name = reader.j(FIELDS[2])!!
                // picture and country are required here: a null from the reader throws
                // NullPointerException through !!.
                val picture = reader.f(FIELDS[3]) { fieldReader ->
                    Picture1.map(fieldReader)
                }!!
                val country = reader.f(FIELDS[4]) { fieldReader ->
                    Country1.map(fieldReader)
                }!!
                return AsStatTeam(
                    __typename=__typename, id=id, name=name,
                    picture=picture, country=country
                )
            }
        }
    }

    data class StatObject1(
        val __typename: String,
        val asStatTeam: AsStatTeam?
    ) {
        val marshaller: i2.n_2
            get() = i2.n_2 { writer ->
                with(writer) {
                    f(FIELDS[0], this@StatObject1.__typename)
                    // The fragment's fields are written through d rather than against a FIELDS
                    // entry, and a null asStatTeam is passed on as null.
                    writer.d(this@StatObject1.asStatTeam?.marshaller)
                }
            }

        companion object {
            private val FIELDS: Array<g2.s_2> = arrayOf(
                g2.s_2.g.i("__typename", "__typename", null, false, null),
                // Fragment that is only present when the object is a statTeam
                g2.s_2.g.e("__typename", "__typename", listOf(
                    g2.s_2.c_2.a.a("statTeam")))
            )

            @JvmStatic
            fun map(reader: i2.o_2): StatObject1 {
                val __typename = reader.j(FIELDS[0])!!
                // No !! here: when the reader yields null for the fragment, asStatTeam stays null
                // and the object keeps only its __typename.
                val asStatTeam = reader.e(FIELDS[1]) { fieldReader ->
                    AsStatTeam.map(fieldReader)
                }
                return StatObject1(__typename, asStatTeam)
            }
        }
    }

    data class Team(
        val __typename: String,
        val id: String,
        val title: String,
        val statObject: StatObject1?
    ) {
        val marshaller: i2.n_2
            get() = i2.n_2 { writer ->
                with(writer) {
                    f(FIELDS[0], this@Team.__typename)
                    g(FIELDS[1] as g2.s_2.d_2, this@Team.id)
                    f(FIELDS[2], this@Team.title)
                    i(FIELDS[3], this@Team.statObject?.marshaller)
                }
            }

        companion object {
            private val FIELDS: Array<g2.s_2> = arrayOf(
                g2.s_2.g.i("__typename", "__typename", null, false, null),
                g2.s_2.g.b("id", "id", null, false, CustomType.ID, null),
                g2.s_2.g.i("title", "title", null, false, null),
                g2.s_2.g.h("statObject", "statObject", null, true, null)
            )

            @JvmStatic
            fun map(reader: i2.o_2): Team {
                val __typename = reader.j(FIELDS[0])!!
                val id = reader.b<String>(FIELDS[1] as g2.s_2.d_2)!!
                val title = reader.j(FIELDS[2])!!
                // statObject is read without !!, so a null in the response becomes a null
                // statObject, while id and title must still be present.
                val statObject = reader.f(FIELDS[3]) { fieldReader ->
                    StatObject1.map(fieldReader)
                }
                return Team(__typename, id, title, statObject)
            }
        }
    }

    data class AsStatTournament(
        val __typename: String,
        val id: String,
        val name: String,
        val country: Country?
    ) {
        val marshaller: i2.n_2
            get() = i2.n_2 { writer ->
                with(writer) {
                    f(FIELDS[0], this@AsStatTournament.__typename)
                    g(FIELDS[1] as g2.s_2.d_2, this@AsStatTournament.id)
                    f(FIELDS[2], this@AsStatTournament.name)
                    i(FIELDS[3], this@AsStatTournament.country?.marshaller)
                }
            }

        companion object {
            private val FIELDS: Array<g2.s_2> = arrayOf(
                g2.s_2.g.i("__typename", "__typename", null, false, null),
                g2.s_2.g.b("id", "id", null, false, CustomType.ID, null),
                g2.s_2.g.i("name", "name", null, false, null),
                g2.s_2.g.h("country", "country", null, true, null)
            )

            @JvmStatic
            fun map(reader: i2.o_2): AsStatTournament {
                val __typename = reader.j(FIELDS[0])!!
                val id = reader.b<String>(FIELDS[1] as g2.s_2.d_2)!!
                val name = reader.j(FIELDS[2])!!
                // country is optional for a tournament, unlike the team country, so a null here is
                // kept rather than thrown.
                val country = reader.f(FIELDS[3]) { fieldReader ->
                    Country.map(fieldReader)
                }
                return AsStatTournament(__typename, id, name, country)
            }
        }
    }

    data class StatObject(
        val __typename: String,
        val asStatTournament: AsStatTournament?
    ) {
        val marshaller: i2.n_2
            get() = i2.n_2 { writer ->
                with(writer) {
                    f(FIELDS[0], this@StatObject.__typename)
                    writer.d(this@StatObject.asStatTournament?.marshaller)
                }
            }

        companion object {
            private val FIELDS: Array<g2.s_2> = arrayOf(
                g2.s_2.g.i("__typename", "__typename", null, false, null),
                // Fragment that is only present when the object is a statTournament
                g2.s_2.g.e("__typename", "__typename", listOf(
                    g2.s_2.c_2.a.a("statTournament")))
            )

            @JvmStatic
            fun map(reader: i2.o_2): StatObject {
                val __typename = reader.j(FIELDS[0])!!
                // As with the team branch, a null from the fragment read leaves asStatTournament
                // null instead of throwing.
                val asStatTournament = reader.e(FIELDS[1]) { fieldReader ->
                    AsStatTournament.map(fieldReader)
                }
                return StatObject(__typename, asStatTournament)
            }
        }
    }

    data class Tournament(
        val __typename: String,
        val id: String,
        val title: String,
        val statObject: StatObject?
    ) {
        val marshaller: i2.n_2
            get() = i2.n_2 { writer ->
                with(writer) {
                    f(FIELDS[0], this@Tournament.__typename)
                    g(FIELDS[1] as g2.s_2.d_2, this@Tournament.id)
                    f(FIELDS[2], this@Tournament.title)
                    i(FIELDS[3], this@Tournament.statObject?.marshaller)
                }
            }

        companion object {
            private val FIELDS: Array<g2.s_2> = arrayOf(
                g2.s_2.g.i("__typename", "__typename", null, false, null),
                g2.s_2.g.b("id", "id", null, false, CustomType.ID, null),
                g2.s_2.g.i("title", "title", null, false, null),
                g2.s_2.g.h("statObject", "statObject", null, true, null)
            )

            @JvmStatic
            fun map(reader: i2.o_2): Tournament {
                val __typename = reader.j(FIELDS[0])!!
                val id = reader.b<String>(FIELDS[1] as g2.s_2.d_2)!!
                val title = reader.j(FIELDS[2])!!
                val statObject = reader.f(FIELDS[3]) { fieldReader ->
                    StatObject.map(fieldReader)
                }
                return Tournament(__typename, id, title, statObject)
            }
        }
    }

    data class TopTags(
        val __typename: String,
        val tournaments: List<Tournament>,
        val teams: List<Team>
    ) {
        val marshaller: i2.n_2
            get() = i2.n_2 { writer ->
                with(writer) {
                    f(FIELDS[0], this@TopTags.__typename)
                    // With a null value the lambda writes no items; tournaments is non-null here,
                    // so every item is written in list order.
                    b(FIELDS[1], this@TopTags.tournaments) { value, listItemWriter ->
                        value?.forEach {
                            listItemWriter.a(it.marshaller)
                        }
                    }

                    b(FIELDS[2], this@TopTags.teams) { value, listItemWriter ->
                        value?.forEach {
                            listItemWriter.a(it.marshaller)
                        }
                    }
                }
            }

        companion object {
            private val FIELDS: Array<g2.s_2> = arrayOf(
                g2.s_2.g.i("__typename", "__typename", null, false, null),
                g2.s_2.g.g("tournaments", "tournaments", null, false, null),
                g2.s_2.g.g("teams", "teams", null, false, null)
            )

            @JvmStatic
            fun map(reader: i2.o_2): TopTags {
                val __typename = reader.j(FIELDS[0])!!
                // A null list or a null item throws NullPointerException through !!; an empty list
                // maps to an empty tournaments list.
                val tournaments = reader.k(FIELDS[1]) { reader1 ->
                    reader1.b { itemReader ->
                        Tournament.map(itemReader)
                    }
                }!!.map { it!! }
                // Same rule as tournaments: teams must be present with no null items, but may be
                // empty.
                val teams = reader.k(FIELDS[2]) { reader2 ->
                    reader2.b { itemReader ->
                        Team.map(itemReader)
                    }
                }!!.map { it!! }
                return TopTags(__typename, tournaments, teams)
            }
        }
    }

    data class TagQueries(
        val __typename: String,
        val topTags: TopTags?
    ) {
        val marshaller: i2.n_2
            get() = i2.n_2 { writer ->
                with(writer) {
                    f(FIELDS[0], this@TagQueries.__typename)
                    i(FIELDS[1], this@TagQueries.topTags?.marshaller)
                }
            }

        companion object {
            private val FIELDS: Array<g2.s_2> = arrayOf(
                g2.s_2.g.i("__typename", "__typename", null, false, null),
                g2.s_2.g.h("topTags", "topTags", null, true, null)
            )

            @JvmStatic
            fun map(reader: i2.o_2): TagQueries {
                val __typename = reader.j(FIELDS[0])!!
                // A null topTags leaves TagQueries with only its __typename.
                val topTags = reader.f(FIELDS[1]) { fieldReader ->
                    TopTags.map(fieldReader)
                }
                return TagQueries(__typename, topTags)
            }
        }
    }

    data class Data(
        val tagQueries: TagQueries?
    ) : g2.o_2.b_2 {
        /**
         * Data implements a() instead of exposing a marshaller property like the nested classes; a
         * null tagQueries is written as null.
         */
        override fun a(): i2.n_2 = i2.n_2 { writer ->
            with(writer) {
                i(FIELDS[0], this@Data.tagQueries?.marshaller)
            }
        }

        companion object {
            private val FIELDS: Array<g2.s_2> = arrayOf(
                g2.s_2.g.h("tagQueries", "tagQueries", null, true, null)
            )

            @JvmStatic
            fun map(reader: i2.o_2): Data {
                // tagQueries is read without !!, so a null root field yields Data(null) rather
                // than an exception.
                val tagQueries = reader.f(FIELDS[0]) { fieldReader ->
                    TagQueries.map(fieldReader)
                }
                return Data(tagQueries)
            }
        }
    }

    data class Picture(
        val __typename: String,
        val main: String
    ) {
        val marshaller: i2.n_2
            get() = i2.n_2 { writer ->
                with(writer) {
                    f(FIELDS[0], this@Picture.__typename)
                    f(FIELDS[1], this@Picture.main)
                }
            }

        companion object {
            private val FIELDS: Array<g2.s_2> = arrayOf(
                g2.s_2.g.i("__typename", "__typename", null, false, null),
                g2.s_2.g.i("main", "main", null, false, null)
            )

            @JvmStatic
            fun map(reader: i2.o_2): Picture {
                val __typename = reader.j(FIELDS[0])!!
                val main = reader.j(FIELDS[1])!!
                return Picture(__typename, main)
            }
        }
    }

    data class Country(
        val __typename: String,
        val picture: Picture
    ) {
        val marshaller: i2.n_2
            get() = i2.n_2 { writer ->
                with(writer) {
                    f(FIELDS[0], this@Country.__typename)
                    i(FIELDS[1], this@Country.picture.marshaller)
                }
            }

        companion object {
            /**
             * These arguments match the PNG picture under the statTournament country in
             * QUERY_DOCUMENT; Picture and Picture1 have the same shape, but each maps a picture
             * field with its own arguments.
             */
            private val FIELDS: Array<g2.s_2> = arrayOf(
                g2.s_2.g.i("__typename", "__typename", null, false, null),
                g2.s_2.g.h(
                    "picture",
                    "picture",
                    mapOf(
                        "productType" to "TRIBUNA",
                        "format" to "PNG"
                    ),
                    false,
                    null
                )
            )

            @JvmStatic
            fun map(reader: i2.o_2): Country {
                val __typename = reader.j(FIELDS[0])!!
                // picture is required inside Country: a null from the reader throws
                // NullPointerException through !!.
                val picture = reader.f(FIELDS[1]) { fieldReader ->
                    Picture.map(fieldReader)
                }!!
                return Country(__typename, picture)
            }
        }
    }

    companion object {
        /**
         * Stored as a literal and not derived from QUERY_DOCUMENT here, so editing the document
         * leaves this value unchanged.
         */
        val OPERATION_ID: String = "ee4e9c40aba0ad2dbb30e31409ece2cf2770c3d1ad4952df0e5a6686d5ce1d3b"

        /**
         * trimIndent removes the common margin and the blank first and last lines before the text
         * reaches i2.k_2.a.
         */
        val QUERY_DOCUMENT: String = i2.k_2.a(
            """
                
                query TopTagList {
                  tagQueries {
                    __typename
                    topTags {
                      __typename
                      tournaments {
                        __typename
                        id
                        title
                        statObject {
                          __typename
                          ... on statTournament {
                            id
                            name
                            country {
                              __typename
                              picture(productType: TRIBUNA, format: PNG) {
                                __typename
                                main
                              }
                            }
                          }
                        }
                      }
                      teams {
                        __typename
                        id
                        title
                        statObject {
                          __typename
                          ... on statTeam {
                            id
                            name
                            picture(productType: TRIBUNA, format: KIT) {
                              __typename
                              main
                            }
                            country {
                              __typename
                              name
                            }
                          }
                        }
                      }
                    }
                  }
                }
            """.trimIndent()
        )

        val OPERATION_NAME: g2.p_2 = object : g2.p_2 {
            // Matches the operation name declared in QUERY_DOCUMENT.
            override fun name(): String = "TopTagList"
        }
    }
}
