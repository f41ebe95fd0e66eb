/*
 * Checks that ExponentialBackoff(500, 60_000) starts at 500 ms and doubles per attempt (attempt 6
 * gives 500 x 2^6 = 32 000), then holds at 60 000.
 */
package etalon.sports.ru.services

import org.junit.Assert.assertEquals
import org.junit.Test
import retry.ExponentialBackoff

class BackoffTest {
    @Test
    fun exponentialBackoffDoublesUpToItsCap() {
        val backoff = ExponentialBackoff(500, 60_000)
        assertEquals(listOf(500L, 1000L, 32_000L, 60_000L, 60_000L), listOf(0, 1, 6, 7, 40).map(backoff::delayMillis))
    }
}
