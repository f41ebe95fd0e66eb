/*
 * Converts a nullable error code and an optional server message into a matching
 * ServerErrorException subtype.
 */
package app.api.errors

import etalon.sports.ru.api.error.AlreadyExistsErrorException
import etalon.sports.ru.api.error.InternalServerErrorException
import etalon.sports.ru.api.error.InvalidArgumentErrorException
import etalon.sports.ru.api.error.PermissionErrorException
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.api.error.StringException
import etalon.sports.ru.api.error.UnauthenticatedErrorException
import etalon.sports.ru.api.error.UnknownException

/**
 * A null receiver or any unlisted code reaches the last branch: a StringException when a message
 * is given, otherwise UnknownException. The listed codes turn a null message into an empty string.
 */
fun ErrorCode?.toServerException(message: String?): ServerErrorException = when (this) {
    // The message is dropped here, and the exception is given NoopAction, which does nothing when
    // invoked.
    ErrorCode.UNAUTHENTICATED -> UnauthenticatedErrorException(action = NoopAction)
    ErrorCode.PERMISSION_DENIED -> PermissionErrorException(message = message.orEmpty())
    ErrorCode.INVALID_ARGUMENT -> InvalidArgumentErrorException(message = message.orEmpty())
    ErrorCode.INTERNAL -> InternalServerErrorException(message = message.orEmpty())
    ErrorCode.ALREADY_EXISTS -> AlreadyExistsErrorException(message = message.orEmpty())
    else -> message?.let { StringException(message = message) } ?: UnknownException()
}
