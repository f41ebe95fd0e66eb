/*
 * Adapts ApiCounters.invoke into a function object that reads ApiCounters from a response reader,
 * with a nullable result.
 */
package app.auth.facebook

import app.codec.ApiCounters
import com.apollographql.apollo.api.internal.ResponseReader

internal object SecondObjectReaderA: Function1<ResponseReader, ApiCounters?> {
    override fun invoke(reader: ResponseReader): ApiCounters? {
        return ApiCounters.invoke(reader)
    }
}
