package status

/** The match header's state: the match, its status, both teams and its season. */
data class MatchStatusModel(
    val id: String,
    val status: MatchStatus,
    val homeTeamId: String?,
    val awayTeamId: String?,
    val seasonId: String?
)
