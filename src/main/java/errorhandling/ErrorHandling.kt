package errorhandling

import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import errorcallback.ErrorCallback
import java.io.IOException

/** Sorts an error into no connection, an HTTP error or any other error. */
fun handleError(throwable: Throwable, callback: ErrorCallback) = when (throwable) {
    is ApolloNetworkException, is IOException -> callback.onNetworkError()
    is ApolloHttpException -> callback.onHttpError()
    else -> callback.onError()
}
