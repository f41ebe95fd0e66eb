/*
 * Adapts Nationality.invoke into a function object that reads a Nationality, and its nullable
 * result is checked by NestedListReaderND.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseReader

internal object NestedReaderNDA: Function1<ResponseReader, GetPlayerByIdQuery.Nationality?> {
    override fun invoke(reader: ResponseReader): GetPlayerByIdQuery.Nationality? {
        return GetPlayerByIdQuery.Nationality.invoke(reader)
    }
}
