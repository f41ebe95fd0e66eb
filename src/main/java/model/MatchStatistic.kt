package model

/** A match's statistic by side, as the statistic screen shows it. */
data class MatchStatistic(
    val id: String,
    val home: MatchStatisticSide?,
    val away: MatchStatisticSide?
)

data class MatchStatisticSide(
    val team: StatisticTeam?,
    val statistic: StatisticValues?
)

/** tag is the team's id. */
data class StatisticTeam(val tag: String, val name: String?, val logo: StatisticLogo?)

data class StatisticLogo(val url: String)
