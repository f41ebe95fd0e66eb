/*
 * Adapts ItemTeam.invoke into a function object that reads an ItemTeam from a response reader,
 * with a nullable result.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseReader

internal object TypeReaderB: Function1<ResponseReader, GetPlayerByIdQuery.ItemTeam?> {
    override fun invoke(reader: ResponseReader): GetPlayerByIdQuery.ItemTeam? {
        return GetPlayerByIdQuery.ItemTeam.invoke(reader)
    }
}
