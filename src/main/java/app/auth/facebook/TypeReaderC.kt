/*
 * Adapts TeamLoanIn.invoke into a function object that reads a TeamLoanIn from a response reader,
 * with a nullable result.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseReader

internal object TypeReaderC: Function1<ResponseReader, GetPlayerByIdQuery.TeamLoanIn?> {
    override fun invoke(reader: ResponseReader): GetPlayerByIdQuery.TeamLoanIn? {
        return GetPlayerByIdQuery.TeamLoanIn.invoke(reader)
    }
}
