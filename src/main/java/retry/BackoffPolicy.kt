package retry

/** The delay before a retry, by attempt number. */
interface BackoffPolicy {
    fun delayMillis(attempt: Int): Long
}
