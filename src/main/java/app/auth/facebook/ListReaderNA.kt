/*
 * Adapts Avatar.invoke into a function object that reads an Avatar from a response reader, with a
 * nullable result.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseReader

internal object ListReaderNA: Function1<ResponseReader, GetPlayerByIdQuery.Avatar?> {
    override fun invoke(reader: ResponseReader): GetPlayerByIdQuery.Avatar? {
        return GetPlayerByIdQuery.Avatar.invoke(reader)
    }
}
