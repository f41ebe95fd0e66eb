/*
 * Reads one last-match element of a list by asking the list item reader for an object and parsing
 * it with NestedReaderNCA.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseReader

internal object NestedListReaderNC: Function1<ResponseReader.ListItemReader, GetPlayerByIdQuery.LastMatch?> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetPlayerByIdQuery.LastMatch? {
        return reader.readObject(NestedReaderNCA)
    }
}
