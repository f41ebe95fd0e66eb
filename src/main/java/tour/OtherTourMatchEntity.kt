package tour

import match.MatchSides
import status.MatchStatus

/** A row of the tour's other matches: startTime and date are the kick-off in seconds, minute the live minute. */
data class OtherTourMatchEntity(
    val matchId: String,
    val status: MatchStatus,
    val startTime: Long,
    val date: Long,
    val minute: Int?,
    val homeTeam: MatchSides?,
    val awayTeam: MatchSides?
) {
    // The summary's row reads the same match under these names.
    val scheduledAt: Long get() = startTime
    val home: MatchSides? get() = homeTeam
    val away: MatchSides? get() = awayTeam
}
