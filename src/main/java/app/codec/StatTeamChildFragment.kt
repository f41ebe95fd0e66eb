/*
 * Maps a team's id, name, logo and kit pictures and its lastFive list between a response reader
 * and a marshaller. Logo and kit share one Image type, one field table and one reader, image,
 * while lastFive entries have their own table. Unlike the other lists in these files, lastFive is
 * read without filterNotNull. Its null entries are kept and are written back as null objects.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/** The StatTeamChildFragment selection on statTeam: id, name, logo.main, kit.main, lastFive.pointsDiff. */
data class StatTeamChildFragment(
    val __typename: String,
    val id: String,
    val name: String?,
    val logo: Image?,
    val kit: Image?,
    val lastFive: List<LastFive?>?
) {
    /** A logo or kit picture. */
    data class Image(val __typename: String, val main: String?) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(imageFields[0], __typename)
            writer.writeString(imageFields[1], main)
        }
    }

    /**
     * One entry of lastFive; pointsDiff may be null.
     */
    data class LastFive(val __typename: String, val pointsDiff: Int?) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(lastFiveFields[0], __typename)
            writer.writeInt(lastFiveFields[1], pointsDiff)
        }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(responseFields[0], __typename)
        writer.writeCustom(responseFields[1] as ResponseField.CustomTypeField, id)
        writer.writeString(responseFields[2], name)
        writer.writeObject(responseFields[3], logo?.marshaller())
        writer.writeObject(responseFields[4], kit?.marshaller())
        // A null entry passes a null marshaller, so list positions are kept. A null list is passed
        // on as null.
        writer.writeList(responseFields[5], lastFive) { items, listWriter ->
            items?.forEach { listWriter.writeObject(it?.marshaller()) }
        }
    }

    companion object {
        /**
         * imageFields serves both logo and kit.
         */
        private val imageFields = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("main", "main", null, true, null)
        )
        private val lastFiveFields = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("pointsDiff", "pointsDiff", null, true, null)
        )
        /**
         * Positions 0 to 5 are shared by map and marshaller. Position 1 must stay a custom-type
         * field for the casts in both.
         */
        private val responseFields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forString("name", "name", null, true, null),
            ResponseField.forObject("logo", "logo", null, true, null),
            ResponseField.forObject("kit", "kit", null, true, null),
            ResponseField.forList("lastFive", "lastFive", null, true, null)
        )

        /**
         * Throws when the picture's __typename is missing.
         */
        private fun image(reader: ResponseReader) =
            Image(reader.readString(imageFields[0])!!, reader.readString(imageFields[1]))

        /**
         * Throws when __typename or id is missing, or when any lastFive entry lacks its
         * __typename. For example, a lastFive of [entry, null, entry] maps to a three-element list
         * with null in the middle.
         */
        fun map(reader: ResponseReader) = StatTeamChildFragment(
            __typename = reader.readString(responseFields[0])!!,
            id = reader.readCustomType<String>(responseFields[1] as ResponseField.CustomTypeField)!!,
            name = reader.readString(responseFields[2]),
            logo = reader.readObject(responseFields[3]) { image(it) },
            kit = reader.readObject(responseFields[4]) { image(it) },
            lastFive = reader.readList(responseFields[5]) { item ->
                item.readObject { LastFive(it.readString(lastFiveFields[0])!!, it.readInt(lastFiveFields[1])) }
            }
        )
    }
}
