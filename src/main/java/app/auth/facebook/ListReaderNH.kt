/*
 * Adapts TotalStat.invoke into a function object that reads a TotalStat from a response reader,
 * returning a non-null value.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseReader

internal object ListReaderNH: Function1<ResponseReader, GetPlayerByIdQuery.TotalStat> {
    override fun invoke(reader: ResponseReader): GetPlayerByIdQuery.TotalStat {
        return GetPlayerByIdQuery.TotalStat.invoke(reader)
    }
}
