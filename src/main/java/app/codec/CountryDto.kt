/*
 * Reads and writes a country with a required name and a required picture. The outer FIELDS array
 * and Picture's own FIELDS array are shared by each class's map and marshaller. map reads the
 * picture through Picture.map and forces it to be present.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The CountryFragment on statCountry that UserLocationFragment spreads. The documents select no
 * id, so id stays null; picture.url holds the picture's main URL.
 */
data class CountryDto(
    val __typename: String,
    val id: String?,
    val name: String,
    val code: String?,
    val picture: Picture
) {
    /**
     * id is written even when null, through its optional descriptor.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeString(FIELDS[1], id)
        writer.writeString(FIELDS[2], name)
        writer.writeString(FIELDS[3], code)
        writer.writeObject(FIELDS[4], picture.marshaller())
    }

    data class Picture(val __typename: String, val url: String?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeString(FIELDS[1], url)
        }

        companion object {
            /**
             * The picture's main field is read under the response name "main" and stored in the
             * url property.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("main", "main", null, true, null)
            )

            fun map(reader: ResponseReader) = Picture(reader.readString(FIELDS[0])!!, reader.readString(FIELDS[1]))
        }
    }

    companion object {
        /**
         * The picture selection always passes the fixed arguments productType TRIBUNA and format
         * PNG.
         */
        private val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("id", "id", null, true, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forString("code", "code", null, true, null),
            ResponseField.forObject("picture", "picture", mapOf("productType" to "TRIBUNA", "format" to "PNG"), false, null)
        )

        /**
         * __typename, name and picture are forced with !!, so a missing one throws. id and code
         * may stay null.
         */
        fun map(reader: ResponseReader) = CountryDto(
            __typename = reader.readString(FIELDS[0])!!,
            id = reader.readString(FIELDS[1]),
            name = reader.readString(FIELDS[2])!!,
            code = reader.readString(FIELDS[3]),
            picture = reader.readObject(FIELDS[4]) { Picture.map(it) }!!
        )
    }
}
