/*
 * Reads one nationality element of a list through NestedReaderNDA, and the !! makes a null result
 * from that reader throw instead of returning null.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseReader

internal object NestedListReaderND: Function1<ResponseReader.ListItemReader, GetPlayerByIdQuery.Nationality?> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetPlayerByIdQuery.Nationality? {
        return reader.readObject { NestedReaderNDA(it)!! }
    }
}
