package event

import match.MatchEventPlayer

/** A match event: its kind (name), minute and, for a goal, who scored and assisted. */
data class MatchEvent(
    val id: String,
    val name: String,
    val minute: Int?,
    val details: MatchScoreEventEntity?
)

data class MatchScoreEventEntity(
    val scorerName: String?,
    val goalType: String?,
    val scorerPlayer: MatchEventPlayer?,
    val assistPlayer: MatchEventPlayer?
)
