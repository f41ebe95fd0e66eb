package app.api.errors

/** The error codes the GraphQL server puts in an error's extensions and in mutation statuses. */
enum class ErrorCode {
    OK,
    UNKNOWN,
    UNAUTHENTICATED,
    PERMISSION_DENIED,
    INVALID_ARGUMENT,
    INTERNAL,
    ALREADY_EXISTS
}
