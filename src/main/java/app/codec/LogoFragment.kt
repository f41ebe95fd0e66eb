/*
 * Maps the statPic selection to its main url and back: marshaller writes the fixed statPic
 * typename and then value as main, and read takes only main.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/** fragment LogoFragment on statPic: the picture's main url. */
data class LogoFragment(val value: String?) {
    fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(FIELDS[0], "statPic"); w.writeString(FIELDS[1], value) }

    companion object {
        private val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("main", "main", null, true, null)
        )

        /**
         * Reads only FIELDS[1] and skips __typename, so a missing main gives a null value.
         */
        fun read(reader: ResponseReader) = LogoFragment(reader.readString(FIELDS[1]))
    }
}
