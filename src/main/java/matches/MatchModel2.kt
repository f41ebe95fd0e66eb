package matches

import status.MatchStatus

/** A match in a match list; timestamp is the kick-off in seconds. */
class MatchModel2(
    val id: String,
    val status: MatchStatus,
    val timestamp: Long
)
