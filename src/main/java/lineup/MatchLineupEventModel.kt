/*
 * Carries a player's card flags and goal count, read through accessor functions, and every field
 * defaults to no event.
 */
package lineup

data class MatchLineupEventModel constructor(
    private val yellowEvent: Boolean = false,
    private val redEvent: Boolean = false,
    private val yellowRedEvent: Boolean = false,
    private val scoreEventCount: Int = 0
) {
    fun isYellowEvent() = yellowEvent

    fun isRedEvent() = redEvent

    fun isYellowRedEvent() = yellowRedEvent

    fun getScoreEventCount() = scoreEventCount
}
