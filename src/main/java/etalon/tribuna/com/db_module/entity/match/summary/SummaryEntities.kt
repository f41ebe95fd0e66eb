package etalon.tribuna.com.db_module.entity.match.summary

import entity.UserSummaryEntity

typealias MatchEventPlayer = match.MatchEventPlayer

/** A message of the match chat: its author and text. */
data class SummaryChatMessageEntity(val id: String, val user: UserSummaryEntity, val text: String)

/** A line of the season's standings. */
data class SummaryStatisticStandingLineEntity(
    val place: Int?,
    val team: Team,
    val games: Int?,
    val goalsScored: Int?,
    val goalsConceded: Int?,
    val points: Int?
) {
    data class Team(val name: String?, val logo: Logo)
    data class Logo(val url: String?)
}
