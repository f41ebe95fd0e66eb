/*
 * Adapts Team.invoke into a function object that reads a Team from a response reader, with a
 * non-null result.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseReader

internal object ObjectReaderRB: Function1<ResponseReader, GetPlayerByIdQuery.Team> {
    override fun invoke(reader: ResponseReader): GetPlayerByIdQuery.Team {
        return GetPlayerByIdQuery.Team.invoke(reader)
    }
}
