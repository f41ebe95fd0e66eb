/*
 * Adapts Player.invoke into a function object that reads a Player from a response reader, with a
 * nullable result.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseReader

internal object FieldReaderA: Function1<ResponseReader, GetPlayerByIdQuery.Player?> {
    override fun invoke(reader: ResponseReader): GetPlayerByIdQuery.Player? {
        return GetPlayerByIdQuery.Player.invoke(reader)
    }
}
