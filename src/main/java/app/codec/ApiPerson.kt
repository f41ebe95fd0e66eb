/*
 * Reads and writes a season's name, short name and optional picture as an Apollo response object.
 * The outer fields array and the separate pictureFields array serve both reading and writing.
 * invoke reads the picture's nested object with pictureFields, and the marshallers write it back
 * through the same descriptors.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/** fragment PlayerSeasonFragment on statSeason: the season's names and picture. */
data class ApiPerson(val __typename: String, val name: String?, val shortName: String?, val picture: Picture?) {

    /**
     * Picture keeps its own __typename so that marshaller can write the nested object back in
     * full.
     */
    data class Picture(val __typename: String, val url: String?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(pictureFields[0], __typename); w.writeString(pictureFields[1], url) }
    }

    fun marshaller() = ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        writer.writeString(fields[1], name)
        writer.writeString(fields[2], shortName)
        // A null picture writes a null object instead of an empty one.
        writer.writeObject(fields[3], picture?.marshaller())
    }

    companion object {
        val QUERY_DOCUMENT: String = "fragment PlayerSeasonFragment on statSeason {\n  __typename\n  name\n  shortName\n  picture {\n    __typename\n    url: main\n  }\n}"

        /**
         * The url property is the alias url for the schema field main, so the descriptor pairs
         * response name "url" with field name "main", as in QUERY_DOCUMENT.
         */
        private val pictureFields = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("url", "main", null, true, null)
        )

        private val fields = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("name", "name", null, true, null),
            ResponseField.forString("shortName", "shortName", null, true, null),
            ResponseField.forObject("picture", "picture", null, true, null)
        )

        /**
         * Only the outer and picture __typename values are forced with !!, so a null from the
         * reader throws there. Any other missing value stays null.
         */
        operator fun invoke(reader: ResponseReader): ApiPerson = ApiPerson(
            __typename = reader.readString(fields[0])!!,
            name = reader.readString(fields[1]),
            shortName = reader.readString(fields[2]),
            picture = reader.readObject(fields[3]) { Picture(it.readString(pictureFields[0])!!, it.readString(pictureFields[1])) }
        )
    }
}
