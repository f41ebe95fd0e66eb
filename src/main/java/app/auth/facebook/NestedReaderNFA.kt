/*
 * Adapts Stat.invoke into a function object that reads a Stat from a response reader, with a
 * non-null result.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseReader

internal object NestedReaderNFA: Function1<ResponseReader, GetPlayerByIdQuery.Stat> {
    override fun invoke(reader: ResponseReader): GetPlayerByIdQuery.Stat {
        return GetPlayerByIdQuery.Stat.invoke(reader)
    }
}
