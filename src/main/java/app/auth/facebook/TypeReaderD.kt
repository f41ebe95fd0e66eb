/*
 * Adapts TeamLoanOut.invoke into a function object that reads a TeamLoanOut from a response
 * reader, with a nullable result.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseReader

internal object TypeReaderD: Function1<ResponseReader, GetPlayerByIdQuery.TeamLoanOut?> {
    override fun invoke(reader: ResponseReader): GetPlayerByIdQuery.TeamLoanOut? {
        return GetPlayerByIdQuery.TeamLoanOut.invoke(reader)
    }
}
