package details

import status.MatchStatus

/** A match as its summary shows it. */
class MatchDetails(
    val id: String,
    val info: MatchInfo
)

/** The match's state and kick-off time (seconds). */
data class MatchInfo(val status: MatchStatus, val timestamp: Long)
