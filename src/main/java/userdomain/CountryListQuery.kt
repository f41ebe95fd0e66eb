/*
 * Apollo query that fetches every country's id, name, code and PNG picture for the profile's
 * country picker. read parses the countries list through CountryDto.map and drops null entries.
 * Data's marshaller writes the same list back under the same field.
 */
package userdomain

import app.apollo.DocumentQuery
import app.codec.CountryDto
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/** The countries that a profile can name: the country picker's list. */
class CountryListQuery : DocumentQuery<CountryListQuery.Data>(DOCUMENT, "CountryList", emptyMap()) {

    data class Data(val countries: List<CountryDto>) : Operation.Data {
        /**
         * Each country is written through its own marshaller.
         */
        override fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeList(field, countries) { items, writer -> items?.forEach { writer.writeObject(it.marshaller()) } }
        }
    }

    override fun read(reader: ResponseReader) =
        Data(reader.readList(field) { item -> item.readObject { CountryDto.map(it) } }.orEmpty().filterNotNull())

    companion object {
        // Declared non-optional, yet read still treats a missing list as empty through orEmpty.
        private val field = ResponseField.forList("countries", "countries", null, false, null)

        private val DOCUMENT = """
            query CountryList {
              countries {
                __typename
                id
                name
                code
                picture(productType: TRIBUNA, format: PNG) { __typename main }
              }
            }
        """.trimIndent()
    }
}
