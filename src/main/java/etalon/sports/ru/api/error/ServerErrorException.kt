package etalon.sports.ru.api.error

/**
 * The errors that the GraphQL server reports, one subtype per error code (app/api/errors maps them).
 */
open class ServerErrorException(val error: ServerError = ServerError("")) : RuntimeException(error.message)

data class ServerError(val message: String)

class UnauthenticatedErrorException(val action: () -> Unit) : ServerErrorException()

class PermissionErrorException(message: String) : ServerErrorException(ServerError(message))

class InvalidArgumentErrorException(message: String) : ServerErrorException(ServerError(message))

class InternalServerErrorException(message: String) : ServerErrorException(ServerError(message))

class AlreadyExistsErrorException(message: String) : ServerErrorException(ServerError(message))

class StringException(message: String) : ServerErrorException(ServerError(message))

class UnknownException : ServerErrorException()
