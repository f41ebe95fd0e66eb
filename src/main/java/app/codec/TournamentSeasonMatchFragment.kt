/*
 * Flattens the nested country, picture and main path of the selection into one nullable
 * countryPicture string when reading, and rebuilds that nesting when writing. The private Country
 * class only carries the picture string between the two nested reads.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/** The TournamentSeasonMatchFramgnet selection on statTournament: its name and country picture. */
data class TournamentSeasonMatchFragment(
    val __typename: String,
    val name: String?,
    val countryPicture: String?
) {
    private class Country(val picture: String?)

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        writer.writeString(fields[1], name)
        /**
         * The country object and its picture object are always written, even when countryPicture
         * is null; only main is then null.
         */
        writer.writeObject(fields[2], ResponseFieldMarshaller { country ->
            country.writeString(typename, "statCountry")
            country.writeObject(picture, ResponseFieldMarshaller { p ->
                p.writeString(typename, "statPicture")
                p.writeString(main, countryPicture)
            })
        })
    }

    companion object {
        private val typename = ResponseField.forString("__typename", "__typename", null, false, null)
        private val main = ResponseField.forString("main", "main", null, true, null)
        /**
         * The picture field carries fixed productType and format arguments.
         */
        private val picture = ResponseField.forObject(
            "picture", "picture", mapOf("productType" to "TRIBUNA", "format" to "PNG"), true, null
        )
        private val fields: Array<ResponseField> = arrayOf(
            typename,
            ResponseField.forString("name", "name", null, true, null),
            ResponseField.forObject("country", "country", null, true, null)
        )

        /**
         * A missing country or a missing picture gives a null countryPicture; the inner Country
         * holds main, and the outer one passes it up.
         */
        fun map(reader: ResponseReader) = TournamentSeasonMatchFragment(
            __typename = reader.readString(fields[0])!!,
            name = reader.readString(fields[1]),
            countryPicture = reader.readObject(fields[2]) { c ->
                Country(c.readObject(picture) { Country(it.readString(main)) }?.picture)
            }?.picture
        )
    }
}
