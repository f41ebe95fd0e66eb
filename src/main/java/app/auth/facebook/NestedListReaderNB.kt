/*
 * Reads one career element of a list by asking the list item reader for an object and parsing it
 * with NestedReaderNBA.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseReader

internal object NestedListReaderNB: Function1<ResponseReader.ListItemReader, GetPlayerByIdQuery.Career?> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetPlayerByIdQuery.Career? {
        return reader.readObject(NestedReaderNBA)
    }
}
