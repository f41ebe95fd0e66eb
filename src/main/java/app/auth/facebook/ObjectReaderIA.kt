/*
 * Adapts Match.invoke into a function object that reads a Match from a response reader, with a
 * non-null result.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseReader

internal object ObjectReaderIA: Function1<ResponseReader, GetPlayerByIdQuery.Match> {
    override fun invoke(reader: ResponseReader): GetPlayerByIdQuery.Match {
        return GetPlayerByIdQuery.Match.invoke(reader)
    }
}
