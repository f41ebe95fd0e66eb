package etalon.sports.ru.extension

import android.util.Log
import app.api.errors.ErrorCode
import app.api.errors.toServerException
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Response
import etalon.sports.ru.api.error.ServerErrorException

/** The server error of a GraphQL error, by the code in its extensions. */
fun Error.toServerException(): ServerErrorException {
    val code = (customAttributes["extensions"] as? Map<*, *>)?.get("code") as? String
    val errorCode = ErrorCode.values().firstOrNull { it.name == code }
    return errorCode.toServerException(message)
}

/** The first GraphQL error of the response as a ServerErrorException, or null; [name] names the call in the log. */
fun Response<*>.getResponseError(name: String? = null): ServerErrorException? =
    errors?.firstOrNull()?.let { error ->
        Log.w("AppResponse", "${name.orEmpty()}: ${error.message}")
        error.toServerException()
    }

fun Response<*>.getErrorOrNull(name: String): ServerErrorException? = getResponseError(name)

fun Response<*>.getNamedResponseError(name: String): ServerErrorException? = getResponseError(name)

fun Response<*>.extractError(name: String): ServerErrorException? = getResponseError(name)

fun Response<*>.errorOf(): ServerErrorException? = getResponseError()

fun Response<*>.errorOrNull(): ServerErrorException? = getResponseError()

/** Throws the response's first GraphQL error as a ServerErrorException. */
fun Response<*>.checkErrors() {
    getResponseError()?.let { throw it }
}

fun Response<*>.checkResponse() = checkErrors()

fun Response<*>.checkResponseErrors() = checkErrors()

@JvmName("checkResponseOf")
fun checkResponse(response: Response<*>) = response.checkErrors()

fun Response<*>.logResponse() {
    Log.d("AppResponse", "${operation.name().name()}: data=$data errors=$errors")
}
