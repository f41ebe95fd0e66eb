/*
 * Adapts Season.invoke into a function object that reads a Season from a response reader, with a
 * non-null result.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseReader

internal object ObjectReaderRA: Function1<ResponseReader, GetPlayerByIdQuery.Season> {
    override fun invoke(reader: ResponseReader): GetPlayerByIdQuery.Season {
        return GetPlayerByIdQuery.Season.invoke(reader)
    }
}
