/*
 * Retry delays that double with each attempt from an initial value, capped at a maximum; both
 * values must be positive.
 */
package retry

import kotlin.math.min
import kotlin.math.pow

class ExponentialBackoff(private val initialDurationMillis: Long,
                         private val maxDurationMillis: Long) : BackoffPolicy {
    init {
        require(initialDurationMillis > 0) {
            "initialDurationMillis, $initialDurationMillis, must be positive"
        }
        require(maxDurationMillis > 0) {
            "maxDurationMillis, $maxDurationMillis, must be positive"
        }
    }

    /**
     * E.g. initial 100, max 1000: attempt 3 gives 800, attempt 4 gives 1000.
     */
    override fun delayMillis(attempt: Int): Long =
            min(maxDurationMillis.toDouble(),
                    initialDurationMillis * 2.0.pow(attempt)).toLong()
}
