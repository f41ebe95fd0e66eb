/*
 * Adapts LastMatch.invoke into a function object that parses a LastMatch from a response reader,
 * with a non-null result.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseReader

internal object NestedReaderNCA: Function1<ResponseReader, GetPlayerByIdQuery.LastMatch> {
    override fun invoke(reader: ResponseReader): GetPlayerByIdQuery.LastMatch {
        return GetPlayerByIdQuery.LastMatch.invoke(reader)
    }
}
