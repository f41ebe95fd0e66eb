/*
 * Adapts TeamSummary.invoke into a function object that reads a TeamSummary from a response
 * reader, with a nullable result.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseReader

internal object ObjectReaderIC: Function1<ResponseReader, GetPlayerByIdQuery.TeamSummary?> {
    override fun invoke(reader: ResponseReader): GetPlayerByIdQuery.TeamSummary? {
        return GetPlayerByIdQuery.TeamSummary.invoke(reader)
    }
}
