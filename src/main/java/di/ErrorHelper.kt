package di

import com.apollographql.apollo.exception.ApolloNetworkException
import java.io.IOException

object ErrorHelper {
    /** A failure to reach the server (no connection, timeout), not an answer from it. */
    fun isConnectionError(throwable: Throwable?): Boolean =
        throwable is ApolloNetworkException || throwable is IOException
}
