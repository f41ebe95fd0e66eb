/*
 * Adapts MatchStat.invoke into a function object that reads a MatchStat from a response reader,
 * with a nullable result.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseReader

internal object ObjectReaderIB: Function1<ResponseReader, GetPlayerByIdQuery.MatchStat?> {
    override fun invoke(reader: ResponseReader): GetPlayerByIdQuery.MatchStat? {
        return GetPlayerByIdQuery.MatchStat.invoke(reader)
    }
}
