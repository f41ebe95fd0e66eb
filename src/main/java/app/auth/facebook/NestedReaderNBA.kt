/*
 * Adapts Career.invoke into a function object that reads a Career from a response reader, with a
 * non-null result.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseReader

internal object NestedReaderNBA: Function1<ResponseReader, GetPlayerByIdQuery.Career> {
    override fun invoke(reader: ResponseReader): GetPlayerByIdQuery.Career {
        return GetPlayerByIdQuery.Career.invoke(reader)
    }
}
