/*
 * Reads an ApiPerson from a response reader through ApiPerson.invoke, in the same way as
 * ObjectReaderOA, with a nullable result.
 */
package app.auth.facebook

import app.codec.ApiPerson
import com.apollographql.apollo.api.internal.ResponseReader

internal object ObjectReaderPA: Function1<ResponseReader, ApiPerson?> {
    override fun invoke(reader: ResponseReader): ApiPerson? {
        return ApiPerson.invoke(reader)
    }
}
