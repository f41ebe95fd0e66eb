/*
 * Reads one stat element of a list by asking the list item reader for an object and parsing it
 * with NestedReaderNFA.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseReader

internal object NestedListReaderNF: Function1<ResponseReader.ListItemReader, GetPlayerByIdQuery.Stat?> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetPlayerByIdQuery.Stat? {
        return reader.readObject(NestedReaderNFA)
    }
}
