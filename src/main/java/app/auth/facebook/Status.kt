package app.auth.facebook

/** The state a [Resource] is in. */
enum class Status {
    EMPTY,
    SUCCESS,
    ERROR,
    LOADING
}
