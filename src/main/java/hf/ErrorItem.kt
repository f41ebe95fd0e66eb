package hf

/** A list row that shows an error. */
class ErrorItem(val throwable: Throwable?)
