package statistic

/** A match's statistic as loaded from the server and stored locally. */
data class MatchStatistic(
    val id: String,
    val home: TeamMatchStatistic?,
    val away: TeamMatchStatistic?
)

/** One side's team, goals and figures in a match. */
data class TeamMatchStatistic(
    val teamId: String,
    val teamName: String?,
    val logo: String?,
    val goals: Int?,
    val shotsOnTarget: Int,
    val shotsOffTarget: Int,
    val cornerKicks: Int,
    val fouls: Int,
    val yellowCards: Int,
    val redCards: Int,
    val offsides: Int,
    val penaltiesMissed: Int
)
