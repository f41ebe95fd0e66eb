/*
 * Retry policy returning the same positive delay for every attempt.
 */
package retry

class FixedBackoff(private val durationMillis: Long) : BackoffPolicy {
    init {
        require(durationMillis > 0) { "durationMillis, $durationMillis, must be positive" }
    }

    override fun delayMillis(attempt: Int): Long = durationMillis

}
