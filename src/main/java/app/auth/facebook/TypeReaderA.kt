/*
 * Adapts CareerStat.invoke into a function object that reads a CareerStat from a response reader,
 * with a nullable result.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseReader

internal object TypeReaderA: Function1<ResponseReader, GetPlayerByIdQuery.CareerStat?> {
    override fun invoke(reader: ResponseReader): GetPlayerByIdQuery.CareerStat? {
        return GetPlayerByIdQuery.CareerStat.invoke(reader)
    }
}
