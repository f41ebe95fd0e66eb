/*
 * Maps a UserLocation GraphQL fragment, with a nullable country object and a nullable city string,
 * between Apollo's ResponseReader and ResponseFieldMarshaller and a data model. map reads
 * __typename, country and city in responseFields order. Country.map reads the country's __typename
 * and then the CountryDto fragment from that same object reader. marshaller writes the same fields
 * back in the same order, with the country fragment written inline into the country object.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class UserLocationFragment(
    val __typename: String,
    val country: Country?,
    val city: String?
) {
    /**
     * Indexes 0 to 2 must match responseFields and map; a null country writes a null object and a
     * null city writes a null string.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(UserLocationFragment.responseFields[0], __typename)
            writer.writeObject(UserLocationFragment.responseFields[1], country?.marshaller())
            writer.writeString(UserLocationFragment.responseFields[2], city)
        }
    }

    /**
     * Wraps a country object so that its __typename stays alongside the CountryDto fields read
     * through the fragment.
     */
    data class Country(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(UserLocationFragment.Country.responseFields[0], __typename)
                // CountryDto's marshaller writes into this same writer, so the country's fields
                // appear inline next to __typename.
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val countryFragment: CountryDto
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(countryFragment.marshaller())
                }
            }

            companion object {
                private val responseFields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The !! means that a country object whose fragment read returns null throws
                 * NullPointerException and fails the whole UserLocationFragment map.
                 */
                fun map(reader: ResponseReader): Fragments {
                    val countryFragment: CountryDto = reader.readFragment(responseFields[0]) { reader ->
                        CountryDto.map(reader)
                    }!!

                    return Fragments(
                        countryFragment = countryFragment
                    )
                }
            }
        }

        companion object {
            /**
             * Only index 0 is referenced by map and marshaller; the fragment is read through the
             * Fragments companion's own entry.
             */
            private val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun map(reader: ResponseReader): Country {
                val __typename: String = reader.readString(responseFields[0])!!
                val fragments: Fragments = Fragments.map(reader)

                return Country(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }
    }

    companion object {
        private const val queryDocument: String = "fragment UserLocationFragment on UserLocation {\n" +
                "  __typename\n" +
                "  country {\n" +
                "    __typename\n" +
                "    ... CountryFragment\n" +
                "  }\n" +
                "  city\n" +
                "}"

        /**
         * Only __typename is non-null here; country and city are declared optional, matching their
         * nullable properties.
         */
        private val responseFields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("country", "country", null, true, null),
            ResponseField.forString("city", "city", null, true, null)
        )

        fun map(reader: ResponseReader): UserLocationFragment {
            val __typename: String = reader.readString(responseFields[0])!!
            val country: Country? = reader.readObject(responseFields[1]) { reader ->
                Country.map(reader)
            }

            // city has no !!, so an absent or null city yields null; for example, a location with
            // only a country maps to city = null.
            val city: String? = reader.readString(responseFields[2])

            return UserLocationFragment(
                __typename = __typename,
                country = country,
                city = city
            )
        }
    }
}
