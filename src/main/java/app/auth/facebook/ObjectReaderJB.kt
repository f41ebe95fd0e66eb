/*
 * Adapts Home.invoke into a function object that reads a Home object from a response reader, with
 * a nullable result.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseReader

internal object ObjectReaderJB: Function1<ResponseReader, GetPlayerByIdQuery.Home?> {
    override fun invoke(reader: ResponseReader): GetPlayerByIdQuery.Home? {
        return GetPlayerByIdQuery.Home.invoke(reader)
    }
}
