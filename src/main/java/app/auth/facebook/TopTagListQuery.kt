/*
 * Maps the response of a fixed, argument-free GraphQL query named TopTagList into nested Kotlin
 * data classes, and writes them back out through marshallers. Data.map starts the read. Control
 * then descends TagQueries, TopTags, the two lists of Tournament and Team, their
 * StatObject/StatObject1 wrappers, the type-conditioned fragments AsStatTournament/AsStatTeam, and
 * finally Country/Country1 and Picture/Picture1. Every class pairs a private FIELDS array with a
 * map function and a marshaller that use the same indices. Changing the field order or count in
 * one of the three without the other two breaks reading or writing for that class.
 */
package app.auth.facebook

import app.apollo.Query
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import type.CustomType

/**
 * The same Data type serves as both the raw and the wrapped result type, which is why wrapData can
 * hand its argument straight back.
 */
class TopTagListQuery : Query<TopTagListQuery.Data, TopTagListQuery.Data, Operation.Variables> {

    /**
     * Returns the fixed OPERATION_ID constant as it stands; nothing in this class recomputes it
     * when QUERY_DOCUMENT is edited.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the text already minified once when the companion was initialised; no work is done
     * per call.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME
    /**
     * Passes this operation and all three flags unchanged to the library composer, so the composer
     * decides what goes into the body (for example, whether the document text is included).
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
            return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Builds a new DataMapper on every call; the mapper holds no state, so separate instances
     * behave identically.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

    /**
     * The query declares no variables; the only arguments it uses are the picture literals written
     * into QUERY_DOCUMENT and the FIELDS arrays.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * Identity wrap: a null response stays null and a non-null one is the same instance.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Entry point the library calls to turn a response reader into Data; it forwards to Data.map,
     * which starts the descent through the nested classes.
     */
    class DataMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.map(responseReader)
    }

    /**
     * Picture under a statTeam fragment, selected with format KIT; same shape as Picture, kept as
     * a separate type because it sits at another path with other arguments.
     */
    data class Picture1(
        val __typename: String,
        val main: String
    ) {
        /**
         * A getter, so each access builds a fresh marshaller that captures this instance; it
         * writes FIELDS[0] then FIELDS[1].
         */
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller { writer ->
                with(writer) {
                    writeString(FIELDS[0], this@Picture1.__typename)
                    writeString(FIELDS[1], this@Picture1.main)
                }
            }

        companion object {
            /**
             * Each entry gives response name, field name, arguments, optional flag and conditions;
             * false marks both strings as required, matching the !! in map.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("main", "main", null, false, null)
            )

            @JvmStatic
            fun map(reader: ResponseReader): Picture1 {
                // A missing or null __typename makes !! throw NullPointerException, so the whole
                // read fails rather than yielding a partial Picture1.
                val __typename = reader.readString(FIELDS[0])!!
                val main = reader.readString(FIELDS[1])!!
                return Picture1(__typename, main)
            }
        }
    }

    /**
     * Country of a team, carrying only name; it differs from Country, which carries a picture
     * instead.
     */
    data class Country1(
        val __typename: String,
        val name: String
    ) {
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller { writer ->
                with(writer) {
                    writeString(FIELDS[0], this@Country1.__typename)
                    writeString(FIELDS[1], this@Country1.name)
                }
            }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null)
            )

            @JvmStatic
            fun map(reader: ResponseReader): Country1 {
                val __typename = reader.readString(FIELDS[0])!!
                val name = reader.readString(FIELDS[1])!!
                return Country1(__typename, name)
            }
        }
    }

    /**
     * Fields present only when a team's statObject is a statTeam; all five are non-null, so any
     * missing one makes map throw.
     */
    data class AsStatTeam(
        val __typename: String,
        val id: String,
        val name: String,
        val picture: Picture1,
        val country: Country1
    ) {
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller { writer ->
                with(writer) {
                    writeString(FIELDS[0], this@AsStatTeam.__typename)
                    // The cast throws ClassCastException unless FIELDS[1] is a ResponseField.CustomTypeField, so the
                    // id entry built with forCustomType must stay at index 1.
                    writeCustom(FIELDS[1] as ResponseField.CustomTypeField, this@AsStatTeam.id)
                    writeString(FIELDS[2], this@AsStatTeam.name)
                    writeObject(FIELDS[3], this@AsStatTeam.picture.marshaller)
                    writeObject(FIELDS[4], this@AsStatTeam.country.marshaller)
                }
            }

        companion object {
            /**
             * Index order here is what the marshaller and map rely on: 0 __typename, 1 id, 2 name,
             * 3 picture, 4 country. The picture arguments must match the picture(productType,
             * format: KIT) selection in QUERY_DOCUMENT.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forObject(
                    "picture",
                    "picture",
                    mapOf(
                        "productType" to "TRIBUNA",
                        "format" to "KIT"
                    ),
                    false,
                    null
                ),
                ResponseField.forObject("country", "country", null, false, null)
            )

            @JvmStatic
            fun map(reader: ResponseReader): AsStatTeam {
                val __typename = reader.readString(FIELDS[0])!!
                // id is declared as CustomType.ID but is read back as a String; the same cast on
                // index 1 as in the marshaller applies here.
                val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
                val name = reader.readString(FIELDS[2])!!
                // picture is declared non-optional, so a null picture throws through !! instead of
                // producing an AsStatTeam.
                val picture = reader.readObject(FIELDS[3]) { fieldReader ->
                    Picture1.map(fieldReader)
                }!!
                // The nested reader for country is handed to Country1.map, not Country.map,
                // because the team branch selects only name.
                val country = reader.readObject(FIELDS[4]) { fieldReader ->
                    Country1.map(fieldReader)
                }!!
                return AsStatTeam(
                    __typename=__typename, id=id, name=name,
                    picture=picture, country=country
                )
            }
        }
    }

    /**
     * Wraps a team's statObject: __typename is always read, while asStatTeam holds the fragment
     * fields only when the type condition matches.
     */
    data class StatObject1(
        val __typename: String,
        val asStatTeam: AsStatTeam?
    ) {
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller { writer ->
                with(writer) {
                    writeString(FIELDS[0], this@StatObject1.__typename)
                    // The fragment's fields are written through writeFragment rather than against a FIELDS
                    // entry, and a null asStatTeam is passed on as null.
                    writer.writeFragment(this@StatObject1.asStatTeam?.marshaller)
                }
            }

        companion object {
            /**
             * The fragment entry reuses __typename as its name; its real content is the type
             * condition, which map passes to readFragment.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                // Fragment that is only present when the object is a statTeam
                ResponseField.forFragment("__typename", "__typename", listOf(
                    ResponseField.Condition.typeCondition(arrayOf("statTeam"))))
            )

            @JvmStatic
            fun map(reader: ResponseReader): StatObject1 {
                val __typename = reader.readString(FIELDS[0])!!
                // No !! here: if a team's statObject reports __typename statTournament, the
                // statTeam condition fails and asStatTeam is null. For example,
                // StatObject1("statTournament", null) is a valid result, not an error.
                val asStatTeam = reader.readFragment(FIELDS[1]) { fieldReader ->
                    AsStatTeam.map(fieldReader)
                }
                return StatObject1(__typename, asStatTeam)
            }
        }
    }

    /**
     * One entry of the teams list; statObject is optional (FIELDS[3] has true), unlike the
     * required id and title.
     */
    data class Team(
        val __typename: String,
        val id: String,
        val title: String,
        val statObject: StatObject1?
    ) {
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller { writer ->
                with(writer) {
                    writeString(FIELDS[0], this@Team.__typename)
                    writeCustom(FIELDS[1] as ResponseField.CustomTypeField, this@Team.id)
                    writeString(FIELDS[2], this@Team.title)
                    // A null statObject yields a null marshaller, which is written as a null
                    // object for FIELDS[3].
                    writeObject(FIELDS[3], this@Team.statObject?.marshaller)
                }
            }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forObject("statObject", "statObject", null, true, null)
            )

            @JvmStatic
            fun map(reader: ResponseReader): Team {
                val __typename = reader.readString(FIELDS[0])!!
                val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
                val title = reader.readString(FIELDS[2])!!
                // No !! because statObject is optional; a null value in the response leaves
                // Team.statObject null.
                val statObject = reader.readObject(FIELDS[3]) { fieldReader ->
                    StatObject1.map(fieldReader)
                }
                return Team(__typename, id, title, statObject)
            }
        }
    }

    /**
     * Fields present only when a tournament's statObject is a statTournament. Unlike AsStatTeam,
     * it has no picture of its own, and its country is optional.
     */
    data class AsStatTournament(
        val __typename: String,
        val id: String,
        val name: String,
        val country: Country?
    ) {
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller { writer ->
                with(writer) {
                    writeString(FIELDS[0], this@AsStatTournament.__typename)
                    writeCustom(FIELDS[1] as ResponseField.CustomTypeField, this@AsStatTournament.id)
                    writeString(FIELDS[2], this@AsStatTournament.name)
                    // A null country is written as null instead of throwing, matching optional
                    // true in FIELDS[3].
                    writeObject(FIELDS[3], this@AsStatTournament.country?.marshaller)
                }
            }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forObject("country", "country", null, true, null)
            )

            @JvmStatic
            fun map(reader: ResponseReader): AsStatTournament {
                val __typename = reader.readString(FIELDS[0])!!
                val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
                val name = reader.readString(FIELDS[2])!!
                // Uses Country.map, which expects a picture, rather than Country1.map, which
                // expects a name; this mirrors the tournament branch of QUERY_DOCUMENT.
                val country = reader.readObject(FIELDS[3]) { fieldReader ->
                    Country.map(fieldReader)
                }
                return AsStatTournament(__typename, id, name, country)
            }
        }
    }

    /**
     * Tournament counterpart of StatObject1, conditioned on statTournament instead of statTeam.
     */
    data class StatObject(
        val __typename: String,
        val asStatTournament: AsStatTournament?
    ) {
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller { writer ->
                with(writer) {
                    writeString(FIELDS[0], this@StatObject.__typename)
                    // writeFragment receives null when asStatTournament is null, so only
                    // __typename is written in that case.
                    writer.writeFragment(this@StatObject.asStatTournament?.marshaller)
                }
            }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                // Fragment that is only present when the object is a statTournament
                ResponseField.forFragment("__typename", "__typename", listOf(
                    ResponseField.Condition.typeCondition(arrayOf("statTournament"))))
            )

            @JvmStatic
            fun map(reader: ResponseReader): StatObject {
                val __typename = reader.readString(FIELDS[0])!!
                // Returns null when __typename is anything other than statTournament, so a
                // tournament whose statObject is a statTeam keeps asStatTournament null.
                val asStatTournament = reader.readFragment(FIELDS[1]) { fieldReader ->
                    AsStatTournament.map(fieldReader)
                }
                return StatObject(__typename, asStatTournament)
            }
        }
    }

    /**
     * One entry of the tournaments list; it has the same shape as Team except that its statObject
     * leads to the tournament fragment.
     */
    data class Tournament(
        val __typename: String,
        val id: String,
        val title: String,
        val statObject: StatObject?
    ) {
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller { writer ->
                with(writer) {
                    writeString(FIELDS[0], this@Tournament.__typename)
                    writeCustom(FIELDS[1] as ResponseField.CustomTypeField, this@Tournament.id)
                    writeString(FIELDS[2], this@Tournament.title)
                    writeObject(FIELDS[3], this@Tournament.statObject?.marshaller)
                }
            }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forObject("statObject", "statObject", null, true, null)
            )

            @JvmStatic
            fun map(reader: ResponseReader): Tournament {
                val __typename = reader.readString(FIELDS[0])!!
                val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
                val title = reader.readString(FIELDS[2])!!
                val statObject = reader.readObject(FIELDS[3]) { fieldReader ->
                    StatObject.map(fieldReader)
                }
                return Tournament(__typename, id, title, statObject)
            }
        }
    }

    /**
     * Holds both lists; both are required and contain no null items, as the reads in map enforce.
     */
    data class TopTags(
        val __typename: String,
        val tournaments: List<Tournament>,
        val teams: List<Team>
    ) {
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller { writer ->
                with(writer) {
                    writeString(FIELDS[0], this@TopTags.__typename)
                    // Items are written in list order, each through its own marshaller;
                    // value?.forEach simply skips writing when the list passed back is null.
                    writeList(FIELDS[1], this@TopTags.tournaments) { value, listItemWriter ->
                        value?.forEach {
                            listItemWriter.writeObject(it.marshaller)
                        }
                    }

                    writeList(FIELDS[2], this@TopTags.teams) { value, listItemWriter ->
                        value?.forEach {
                            listItemWriter.writeObject(it.marshaller)
                        }
                    }
                }
            }

        companion object {
            /**
             * forList entries carry no item type; the item type is decided by the readObject
             * lambdas in map.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("tournaments", "tournaments", null, false, null),
                ResponseField.forList("teams", "teams", null, false, null)
            )

            @JvmStatic
            fun map(reader: ResponseReader): TopTags {
                val __typename = reader.readString(FIELDS[0])!!
                // A missing list fails the first !!, and any null item fails map { it!! }. For
                // example, a tournaments array of [t1, null] throws at the second item, so topTags
                // is not read at all. An empty array gives an empty list.
                val tournaments = reader.readList(FIELDS[1]) { reader1 ->
                    reader1.readObject { itemReader ->
                        Tournament.map(itemReader)
                    }
                }!!.map { it!! }
                // Same rules as the tournaments read: one null team item makes the whole TopTags
                // read throw.
                val teams = reader.readList(FIELDS[2]) { reader2 ->
                    reader2.readObject { itemReader ->
                        Team.map(itemReader)
                    }
                }!!.map { it!! }
                return TopTags(__typename, tournaments, teams)
            }
        }
    }

    /**
     * Top-level object under Data; topTags is optional, so a response without it still maps to a
     * TagQueries with topTags null.
     */
    data class TagQueries(
        val __typename: String,
        val topTags: TopTags?
    ) {
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller { writer ->
                with(writer) {
                    writeString(FIELDS[0], this@TagQueries.__typename)
                    writeObject(FIELDS[1], this@TagQueries.topTags?.marshaller)
                }
            }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("topTags", "topTags", null, true, null)
            )

            @JvmStatic
            fun map(reader: ResponseReader): TagQueries {
                val __typename = reader.readString(FIELDS[0])!!
                // No !! here, so a null topTags is kept as null; a failure inside TopTags.map
                // still propagates as an exception.
                val topTags = reader.readObject(FIELDS[1]) { fieldReader ->
                    TopTags.map(fieldReader)
                }
                return TagQueries(__typename, topTags)
            }
        }
    }

    /**
     * Root of the response; tagQueries is the only field and may be null.
     */
    data class Data(
        val tagQueries: TagQueries?
    ) : Operation.Data {
        /**
         * Data implements marshaller() instead of exposing a marshaller property like the nested classes; a
         * null tagQueries is written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            with(writer) {
                writeObject(FIELDS[0], this@Data.tagQueries?.marshaller)
            }
        }

        companion object {
            /**
             * A single optional entry, so a response whose tagQueries is null maps to Data(null).
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("tagQueries", "tagQueries", null, true, null)
            )

            @JvmStatic
            fun map(reader: ResponseReader): Data {
                // Starts the descent through all nested map functions; any !! failure deeper down
                // surfaces from this call.
                val tagQueries = reader.readObject(FIELDS[0]) { fieldReader ->
                    TagQueries.map(fieldReader)
                }
                return Data(tagQueries)
            }
        }
    }

    /**
     * Country picture selected with format PNG, reached only through AsStatTournament.country.
     */
    data class Picture(
        val __typename: String,
        val main: String
    ) {
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller { writer ->
                with(writer) {
                    writeString(FIELDS[0], this@Picture.__typename)
                    writeString(FIELDS[1], this@Picture.main)
                }
            }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("main", "main", null, false, null)
            )

            @JvmStatic
            fun map(reader: ResponseReader): Picture {
                val __typename = reader.readString(FIELDS[0])!!
                val main = reader.readString(FIELDS[1])!!
                return Picture(__typename, main)
            }
        }
    }

    /**
     * Country of a tournament; its required picture is read with the PNG arguments set in
     * FIELDS[1].
     */
    data class Country(
        val __typename: String,
        val picture: Picture
    ) {
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller { writer ->
                with(writer) {
                    writeString(FIELDS[0], this@Country.__typename)
                    writeObject(FIELDS[1], this@Country.picture.marshaller)
                }
            }

        companion object {
            /**
             * These arguments must match picture(productType, format: PNG) under the tournament
             * country in QUERY_DOCUMENT.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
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
            fun map(reader: ResponseReader): Country {
                val __typename = reader.readString(FIELDS[0])!!
                // picture is required, so a country returned without a picture throws here and
                // fails the enclosing tournament read.
                val picture = reader.readObject(FIELDS[1]) { fieldReader ->
                    Picture.map(fieldReader)
                }!!
                return Country(__typename, picture)
            }
        }
    }

    /**
     * Constants shared by every TopTagListQuery instance; they are built once and returned by
     * operationId, queryDocument and name.
     */
    companion object {
        val OPERATION_ID: String = "ee4e9c40aba0ad2dbb30e31409ece2cf2770c3d1ad4952df0e5a6686d5ce1d3b"

        /**
         * trimIndent removes the common margin and the blank first and last lines before the text
         * reaches QueryDocumentMinifier.minify.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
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

        /**
         * An anonymous OperationName whose name matches the query TopTagList declaration in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "TopTagList"
        }
    }
}
