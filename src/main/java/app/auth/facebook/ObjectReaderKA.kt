/*
 * Adapts NationalityPicture.invoke into a function object that reads a nationality picture from a
 * response reader, with a nullable result.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseReader

internal object ObjectReaderKA: Function1<ResponseReader, GetPlayerByIdQuery.NationalityPicture?> {
    override fun invoke(reader: ResponseReader): GetPlayerByIdQuery.NationalityPicture? {
        return GetPlayerByIdQuery.NationalityPicture.invoke(reader)
    }
}
