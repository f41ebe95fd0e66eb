/*
 * Adapts StatByYearTeam.invoke into a function object that reads a StatByYearTeam from a response
 * reader, with a non-null result.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseReader

internal object NestedReaderNGA: Function1<ResponseReader, GetPlayerByIdQuery.StatByYearTeam> {
    override fun invoke(reader: ResponseReader): GetPlayerByIdQuery.StatByYearTeam {
        return GetPlayerByIdQuery.StatByYearTeam.invoke(reader)
    }
}
