/*
 * Describes one Apollo GraphQL query that loads a team's squad history by team id. It supplies the
 * query text, its variables and an operation id, and parses the response into nested immutable
 * data classes. Each class has a companion invoke that reads its fields from a ResponseReader and
 * a marshaller that writes them back. Both are driven by the same ResponseField descriptors, so a
 * field's index must match in both places. Data wraps History, which holds a nullable list of
 * Item. Each Item has Info with names and Details, and Stat, whose career counters come from the
 * StatCareerFragment parsed by ApiCounters.
 */
package etalon.sports.ru

import app.codec.ApiCounters
import apitype.FieldPosition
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
import okio.ByteString.Companion.encodeUtf8
import type.CustomType

/** A team's squad: each player's names, details and career counters. */
class GetSquadByTeamQuery(val teamId: String) : Query<GetSquadByTeamQuery.Data, GetSquadByTeamQuery.Data, Operation.Variables> {

    /**
     * Marked transient so that serializing the query skips this anonymous object, which only wraps
     * teamId.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        // teamId is written as the ID custom scalar, matching the $teamId: ID! declaration in
        // QUERY_DOCUMENT.
        override fun marshaller() = InputFieldMarshaller { it.writeCustom("teamId", CustomType.ID, teamId) }
        // Gives the same single value as a map keyed by the variable name.
        override fun valueMap(): Map<String, Any> = mapOf("teamId" to teamId)
    }

    override fun name(): OperationName = OPERATION_NAME
    /**
     * This is the hex SHA-256 of the minified text, recomputed on each call. Any change to the
     * text, including the appended fragment, gives a new id.
     */
    override fun operationId(): String = QUERY_DOCUMENT.encodeUtf8().sha256().hex()
    override fun queryDocument(): String = QUERY_DOCUMENT
    /**
     * Data needs no conversion, so the parsed data is returned as is.
     */
    override fun wrapData(data: Data?): Data? = data
    override fun variables(): Operation.Variables = variables
    /**
     * Parsing starts at Data, which reads history and descends from there.
     */
    override fun responseFieldMapper() = ResponseFieldMapper { Data(it) }

    /**
     * The two flags decide whether the operation id, the query text or both go into the request
     * body.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(val history: History?) : Operation.Data {
        // A null history is written as a null object.
        override fun marshaller() = ResponseFieldMarshaller { it.writeObject(HISTORY, history?.marshaller()) }

        companion object {
            /**
             * The teamId argument is bound to the query variable of the same name, not to a
             * literal. The true marks the field optional.
             */
            private val HISTORY = ResponseField.forObject("history", "history", mapOf("teamId" to mapOf("kind" to "Variable", "variableName" to "teamId")), true, null)
            /**
             * A missing history yields Data(null).
             */
            operator fun invoke(reader: ResponseReader) = Data(reader.readObject(HISTORY) { History(it) })
        }
    }

    data class History(val __typename: String, val items: List<Item?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(TYPENAME, __typename)
            // A null element is written as a null object.
            w.writeList(ITEMS, items) { list, lw -> list?.forEach { lw.writeObject(it?.marshaller()) } }
        }

        companion object {
            private val ITEMS = ResponseField.forList("items", "items", null, true, null)
            /**
             * TYPENAME is non-optional, so !! throws if __typename is absent. items may be null,
             * and so may each element.
             */
            operator fun invoke(reader: ResponseReader) = History(reader.readString(TYPENAME)!!, reader.readList(ITEMS) { it.readObject { r -> Item(r) } })
        }
    }

    /** A squad member: the player's info and career counters. */
    data class Item(val __typename: String, val info: Info?, val stat: Stat?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(TYPENAME, __typename); w.writeObject(F[0], info?.marshaller()); w.writeObject(F[1], stat?.marshaller()) }

        companion object {
            /**
             * F[0] is info and F[1] is stat; invoke and marshaller both index this same array.
             */
            private val F = arrayOf(ResponseField.forObject("info", "info", null, true, null), ResponseField.forObject("stat", "stat", null, true, null))
            operator fun invoke(reader: ResponseReader) = Item(reader.readString(TYPENAME)!!, reader.readObject(F[0]) { Info(it) }, reader.readObject(F[1]) { Stat(it) })
        }
    }

    data class Stat(val __typename: String, val fragments: Fragments) {
        data class Fragments(val statCareerFragment: ApiCounters)

        /**
         * The fragment's fields are written into this same object, not into a nested one.
         */
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(TYPENAME, __typename); w.writeFragment(fragments.statCareerFragment.marshaller()) }

        companion object {
            /**
             * This is a fragment entry keyed on __typename, and the reader hands this object to
             * ApiCounters to read the fragment's own fields.
             */
            private val FRAGMENT = ResponseField.forFragment("__typename", "__typename", null)
            /**
             * !! makes a stat without StatCareerFragment data throw, so every stat must carry the
             * fragment.
             */
            operator fun invoke(reader: ResponseReader) = Stat(reader.readString(TYPENAME)!!, Fragments(reader.readFragment(FRAGMENT) { ApiCounters(it) }!!))
        }
    }

    /**
     * Used for both firstName and lastName.
     */
    data class NamePart(val __typename: String, val id: String?, val name: String?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(TYPENAME, __typename); w.writeString(F[0], id); w.writeString(F[1], name) }

        companion object {
            private val F = arrayOf(ResponseField.forString("id", "id", null, true, null), ResponseField.forString("name", "name", null, true, null))
            operator fun invoke(reader: ResponseReader) = NamePart(reader.readString(TYPENAME)!!, reader.readString(F[0]), reader.readString(F[1]))
        }
    }

    data class Info(val __typename: String, val alias: String?, val firstName: NamePart?, val lastName: NamePart?, val details: Details?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(TYPENAME, __typename)
            w.writeString(F[0], alias)
            w.writeObject(F[1], firstName?.marshaller())
            w.writeObject(F[2], lastName?.marshaller())
            w.writeObject(F[3], details?.marshaller())
        }

        companion object {
            /**
             * The order here is F[0] alias, F[1] firstName, F[2] lastName, F[3] details, and both
             * invoke and marshaller depend on these indexes.
             */
            private val F = arrayOf(
                ResponseField.forString("alias", "alias", null, true, null),
                ResponseField.forObject("firstName", "firstName", null, true, null),
                ResponseField.forObject("lastName", "lastName", null, true, null),
                ResponseField.forObject("details", "details", null, true, null)
            )

            operator fun invoke(reader: ResponseReader) = Info(
                reader.readString(TYPENAME)!!, reader.readString(F[0]), reader.readObject(F[1]) { NamePart(it) },
                reader.readObject(F[2]) { NamePart(it) }, reader.readObject(F[3]) { Details(it) }
            )
        }
    }

    /**
     * Has no reader or marshaller of its own; Details reads and writes it inline using TITLE.
     */
    data class Tournament(val __typename: String, val title: String?)

    data class Details(
        val __typename: String,
        val tournament: Tournament?,
        val nationality: String?,
        val position: String?,
        val dateOfBirth: String?,
        val photoFull: String?,
        val mainPosition: FieldPosition?
    ) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(TYPENAME, __typename)
            // Writes tournament as an inline object: typename, then title. A null tournament
            // writes null.
            w.writeObject(F[0], tournament?.let { t -> ResponseFieldMarshaller { tw -> tw.writeString(TYPENAME, t.__typename); tw.writeString(TITLE, t.title) } })
            w.writeString(F[1], nationality)
            w.writeString(F[2], position)
            w.writeString(F[3], dateOfBirth)
            w.writeString(F[4], photoFull)
            // The enum goes out as its raw string form.
            w.writeString(F[5], mainPosition?.rawValue)
        }

        companion object {
            /**
             * TITLE describes the nested tournament object, not a field of Details itself.
             */
            private val TITLE = ResponseField.forString("title", "title", null, true, null)
            /**
             * F[5] is an enum field; the other entries are the tournament object and four strings.
             */
            private val F = arrayOf(
                ResponseField.forObject("tournament", "tournament", null, true, null),
                ResponseField.forString("nationality", "nationality", null, true, null),
                ResponseField.forString("position", "position", null, true, null),
                ResponseField.forString("dateOfBirth", "dateOfBirth", null, true, null),
                ResponseField.forString("photoFull", "photoFull", null, true, null),
                ResponseField.forEnum("mainPosition", "mainPosition", null, true, null)
            )

            /**
             * A null mainPosition stays null; any other string is mapped through
             * FieldPosition.safeValueOf.
             */
            operator fun invoke(reader: ResponseReader) = Details(
                reader.readString(TYPENAME)!!,
                reader.readObject(F[0]) { Tournament(it.readString(TYPENAME)!!, it.readString(TITLE)) },
                reader.readString(F[1]), reader.readString(F[2]), reader.readString(F[3]), reader.readString(F[4]),
                reader.readString(F[5])?.let { FieldPosition.safeValueOf(it) }
            )
        }
    }

    companion object {
        /**
         * Every class here shares this descriptor, and its false marks __typename as required.
         */
        private val TYPENAME = ResponseField.forString("__typename", "__typename", null, false, null)

        /**
         * The text is minified once when the class loads. ApiCounters.QUERY_DOCUMENT is appended
         * so that the ...StatCareerFragment spread has its definition in the same document.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query GetSquadByTeam(\$teamId: ID!) {\n" +
                "  history(teamId: \$teamId) {\n    __typename\n    items {\n      __typename\n" +
                "      info {\n        __typename\n        alias\n        firstName {\n          __typename\n          id\n          name\n        }\n" +
                "        lastName {\n          __typename\n          id\n          name\n        }\n" +
                "        details {\n          __typename\n          tournament {\n            __typename\n            title\n          }\n" +
                "          nationality\n          position\n          dateOfBirth\n          photoFull\n          mainPosition\n        }\n      }\n" +
                "      stat {\n        __typename\n        ...StatCareerFragment\n      }\n    }\n  }\n}\n" +
                ApiCounters.QUERY_DOCUMENT
        )

        /**
         * Apollo identifies the operation by this name, which matches the name declared in the
         * query text.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name() = "GetSquadByTeam"
        }
    }
}
