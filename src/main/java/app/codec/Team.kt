/*
 * Decodes a team's standing data from a GraphQL response and writes it back: its name, two
 * pictures and a list of recent results. Team.map reads the fields in the order of the fields
 * array. It delegates each picture to Logo.map or Kit.map and each list element to Last.map. Each
 * marshaller walks the same arrays, so a field's index must match in both directions. Logo and Kit
 * share the pictureFields array from Team's companion and differ only in type.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * fragment StatTeamStandingFragment on statTeam; logo and kit carry the picture's main as url,
 * lasts the lastFive items with pointsDiff as value.
 */
data class Team(
    val __typename: String,
    val id: String,
    val name: String?,
    val logo: Logo?,
    val kit: Kit?,
    val lasts: List<Last?>?
) {
    /**
     * Built from a picture object, with its main string stored as url. __typename is required, and
     * map throws through !! if it is absent.
     */
    data class Logo(val __typename: String, val url: String?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(pictureFields[0], __typename); w.writeString(pictureFields[1], url) }

        companion object {
            fun map(reader: ResponseReader) = Logo(reader.readString(pictureFields[0])!!, reader.readString(pictureFields[1]))
        }
    }

    data class Kit(val __typename: String, val url: String?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(pictureFields[0], __typename); w.writeString(pictureFields[1], url) }

        companion object {
            fun map(reader: ResponseReader) = Kit(reader.readString(pictureFields[0])!!, reader.readString(pictureFields[1]))
        }
    }

    /**
     * One entry of lastFive. value holds pointsDiff and is null when the response omits it.
     */
    data class Last(val __typename: String, val value: Int?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(fields[0], __typename); w.writeInt(fields[1], value) }

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("pointsDiff", "pointsDiff", null, true, null)
            )

            fun map(reader: ResponseReader) = Last(reader.readString(fields[0])!!, reader.readInt(fields[1]))
        }
    }

    fun marshaller() = ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        writer.writeString(fields[1], id)
        writer.writeString(fields[2], name)
        writer.writeObject(fields[3], logo?.marshaller())
        writer.writeObject(fields[4], kit?.marshaller())
        // The lambda tolerates a null list and null entries. A null entry is passed to writeObject
        // as null rather than being dropped.
        writer.writeList(fields[5], lasts) { items, listWriter -> items?.forEach { listWriter.writeObject(it?.marshaller()) } }
    }

    companion object {
        /**
         * Query text that the fields array mirrors, including the format and productType arguments
         * of both picture selections.
         */
        val QUERY_DOCUMENT: String = "fragment StatTeamStandingFragment on statTeam {\n  __typename\n  id\n  name\n  logo: picture(format: LOGO, productType: TRIBUNA) {\n    __typename\n    main\n  }\n  kit: picture(format: KIT, productType: TRIBUNA) {\n    __typename\n    main\n  }\n  lastFive {\n    __typename\n    pointsDiff\n  }\n}"

        /**
         * Logo and Kit both read and write with these two fields, so a change here affects both.
         */
        private val pictureFields = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("main", "main", null, true, null)
        )

        /**
         * logo and kit query the same picture field with different format arguments. Their
         * distinct response names are what keep the two results apart.
         */
        private val fields = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("id", "id", null, false, null),
            ResponseField.forString("name", "name", null, true, null),
            ResponseField.forObject("logo", "picture", mapOf("format" to "LOGO", "productType" to "TRIBUNA"), true, null),
            ResponseField.forObject("kit", "picture", mapOf("format" to "KIT", "productType" to "TRIBUNA"), true, null),
            ResponseField.forList("lastFive", "lastFive", null, true, null)
        )

        /**
         * Only __typename and id are required. name, both pictures and the lastFive list come back
         * null when the response leaves them out, and a null element inside lastFive stays null in
         * lasts.
         */
        fun map(reader: ResponseReader): Team = Team(
            __typename = reader.readString(fields[0])!!,
            id = reader.readString(fields[1])!!,
            name = reader.readString(fields[2]),
            logo = reader.readObject(fields[3]) { Logo.map(it) },
            kit = reader.readObject(fields[4]) { Kit.map(it) },
            lasts = reader.readList(fields[5]) { it.readObject { r -> Last.map(r) } }
        )
    }
}
