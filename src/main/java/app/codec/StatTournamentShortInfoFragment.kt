/*
 * Converts a short tournament record between reader and writer form and Kotlin values: a type
 * name, an ID custom scalar and a required logo. map and marshaller go through the companion's
 * fields array by index. Logo has its own array and is read and written as a nested object. All
 * fields are declared non-null, so any null value read fails on !!.
 */
package app.codec

import type.CustomType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class StatTournamentShortInfoFragment (
    val __typename: String,
    val id: String,
    val logo: Logo
) {
    data class Logo (
        val __typename: String,
        val main: String
    ) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], __typename)
            writer.writeString(fields[1], main)
        }

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("main", "main", null, false, null)
            )

            /**
             * Both values are required (false in the field array), so a null from the reader
             * throws here.
             */
            fun map(reader: ResponseReader): Logo = Logo(
                __typename = reader.readString(fields[0])!!,
                main = reader.readString(fields[1])!!
            )
        }
    }

    fun marshaller() = ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        // The cast holds because fields[1] is built with forCustomType, and writeCustom needs that
        // subtype.
        writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
        writer.writeObject(fields[2], logo.marshaller())
    }

    companion object {
        /**
         * "fragment StatTournamentShortInfoFragment on statTournament {\n
         *   __typename\n
         *   id\n
         *   logo {\n
         *     __typename\n
         *     main\n
         *   }\n
         * }"
         */
        val QUERY_DOCUMENT: String = "fragment StatTournamentShortInfoFragment on statTournament {\n  __typename\n  id\n  logo {\n    __typename\n    main\n  }\n}"

        private val fields = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forObject("logo", "logo", null, false, null)
        )

        fun map(reader: ResponseReader): StatTournamentShortInfoFragment = StatTournamentShortInfoFragment(
            __typename = reader.readString(fields[0])!!,
            id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
            logo = reader.readObject(fields[2]) { reader2 ->
                Logo.map(reader2)
            }!!
        )
    }
}
