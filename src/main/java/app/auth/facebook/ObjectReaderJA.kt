/*
 * Adapts Away.invoke into a function object that reads an Away object from a response reader, with
 * a nullable result.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseReader

internal object ObjectReaderJA: Function1<ResponseReader, GetPlayerByIdQuery.Away?> {
    override fun invoke(reader: ResponseReader): GetPlayerByIdQuery.Away? {
        return GetPlayerByIdQuery.Away.invoke(reader)
    }
}
