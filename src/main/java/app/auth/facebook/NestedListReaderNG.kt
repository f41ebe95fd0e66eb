/*
 * Reads one StatByYearTeam element of a list by asking the list item reader for an object and
 * parsing it with NestedReaderNGA.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseReader

internal object NestedListReaderNG: Function1<ResponseReader.ListItemReader, GetPlayerByIdQuery.StatByYearTeam?> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetPlayerByIdQuery.StatByYearTeam? {
        return reader.readObject(NestedReaderNGA)
    }
}
