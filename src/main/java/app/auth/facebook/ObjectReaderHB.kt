/*
 * Adapts StatTeam.invoke into a function object that reads a StatTeam from a response reader, with
 * a nullable result.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseReader

internal object ObjectReaderHB: Function1<ResponseReader, GetPlayerByIdQuery.StatTeam?> {
    override fun invoke(reader: ResponseReader): GetPlayerByIdQuery.StatTeam? {
        return GetPlayerByIdQuery.StatTeam.invoke(reader)
    }
}
