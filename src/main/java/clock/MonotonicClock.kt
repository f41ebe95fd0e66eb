/*
 * Gives System.nanoTime readings, suited to elapsed time and not to wall-clock dates.
 */
package clock

object MonotonicClock {
    fun nanoTime(): Long = System.nanoTime()
}
