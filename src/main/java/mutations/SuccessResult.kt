/*
 * Holds the typename and success flag of a mutation answer, read from and written back to the
 * response in the order of the shared FIELDS table.
 */
package mutations

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/** The answer of the complaint and delete mutations: whether the server did it. */
data class SuccessResult(val __typename: String, val success: Boolean?) {
    fun marshaller() = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeBoolean(FIELDS[1], success)
    }

    companion object {
        private val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forBoolean("success", "success", null, true, null)
        )

        /**
         * A missing __typename throws on the !!; a null success stays null.
         */
        operator fun invoke(reader: ResponseReader) = SuccessResult(reader.readString(FIELDS[0])!!, reader.readBoolean(FIELDS[1]))
    }
}
