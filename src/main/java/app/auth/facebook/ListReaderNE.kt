/*
 * Adapts PlayerPicture.invoke into a function object that reads a player picture from a response
 * reader, with a nullable result.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseReader

internal object ListReaderNE: Function1<ResponseReader, GetPlayerByIdQuery.PlayerPicture?> {
    override fun invoke(reader: ResponseReader): GetPlayerByIdQuery.PlayerPicture? {
        return GetPlayerByIdQuery.PlayerPicture.invoke(reader)
    }
}
