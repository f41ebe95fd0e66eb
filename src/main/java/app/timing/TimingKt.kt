package app.timing

import clock.MonotonicClock

fun measureMillis(code: () -> Unit): Double =
    timeInvocation(code).second

fun <T> measureWithResult(code: () -> T): Pair<T, Double> =
    timeInvocation(code)

// Runs the block and returns its result with the elapsed time in milliseconds.
private fun <T> timeInvocation(code: () -> T): Pair<T, Double> {
    val clock = MonotonicClock
    val start = clock.nanoTime()

    // If this throws, the exception propagates and no time is returned.
    val result = code()

    val end = clock.nanoTime()
    // Double division keeps the fraction: 1_500_000 ns gives 1.5 ms.
    return result to (end - start) / 1_000_000.0
}
