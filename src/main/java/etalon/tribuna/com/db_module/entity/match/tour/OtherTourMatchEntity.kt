package etalon.tribuna.com.db_module.entity.match.tour

import status.MatchStatus
import team.TeamInfo

/** A match of the same tour: its state, kick-off time (seconds) and sides. */
data class OtherTourMatchEntity(
    val matchId: String,
    val status: MatchStatus,
    val scheduledAt: Long,
    val home: Side?,
    val away: Side?
) {
    data class Side(val team: TeamInfo?, val score: Int?)
}
