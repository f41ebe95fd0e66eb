/*
 * Adapts SeasonInfo.invoke into a function object that reads a SeasonInfo from a response reader,
 * with a nullable result.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseReader

internal object ObjectReaderHA: Function1<ResponseReader, GetPlayerByIdQuery.SeasonInfo?> {
    override fun invoke(reader: ResponseReader): GetPlayerByIdQuery.SeasonInfo? {
        return GetPlayerByIdQuery.SeasonInfo.invoke(reader)
    }
}
