package errors

/** A list row telling that a load failed. */
data class ErrorModel(val throwable: Throwable)
