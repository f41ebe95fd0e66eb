/*
 * Maps the PageInfo fragment between a response reader and a marshaller through one shared FIELDS
 * table, so reading and writing use the same three fields by position. map throws when __typename
 * or hasNextPage is missing, while endCursor may be null.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/** fragment PageInfo on PageInfoByCursor: where a feed's next page starts. */
data class PageInfoFragment(val __typename: String, val endCursor: String?, val hasNextPage: Boolean) {
    fun marshaller() = ResponseFieldMarshaller { w ->
        w.writeString(FIELDS[0], __typename); w.writeString(FIELDS[1], endCursor); w.writeBoolean(FIELDS[2], hasNextPage)
    }

    companion object {
        private val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("endCursor", "endCursor", null, true, null),
            ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null))

        fun map(reader: ResponseReader) = PageInfoFragment(reader.readString(FIELDS[0])!!, reader.readString(FIELDS[1]), reader.readBoolean(FIELDS[2])!!)

        /**
         * The fragment text for documents that spread it. It selects the same three fields as
         * FIELDS, in the same order.
         */
        const val FRAGMENT_DEFINITION = """fragment PageInfo on PageInfoByCursor {
  __typename
  endCursor
  hasNextPage
}"""
    }
}
