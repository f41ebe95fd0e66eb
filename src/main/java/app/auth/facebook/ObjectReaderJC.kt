/*
 * Adapts SeasonSummary.invoke into a function object that reads a SeasonSummary from a response
 * reader, with a non-null result.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseReader

internal object ObjectReaderJC: Function1<ResponseReader, GetPlayerByIdQuery.SeasonSummary> {
    override fun invoke(reader: ResponseReader): GetPlayerByIdQuery.SeasonSummary {
        return GetPlayerByIdQuery.SeasonSummary.invoke(reader)
    }
}
