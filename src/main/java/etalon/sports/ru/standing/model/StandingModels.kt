/*
 * Standings data: each line holds a team's nullable position, points and match counts, plus a team
 * with an optional logo and kit and a list of last results.
 */
package etalon.sports.ru.standing.model

data class TeamStandingLineModel(
    val goalsAgainst: Int?,
    val played: Int?,
    val points: Int?,
    val position: Int?,
    val lost: Int?,
    val goalsFor: Int?,
    val won: Int?,
    val drawn: Int?,
    val name: String?,
    val team: TeamModel
)

data class TeamModel(val id: String, val name: String?, val logo: LogoModel?, val kit: LogoModel?, val lasts: List<LastModel>)

data class LogoModel(val url: String?)

data class LastModel(val last: Int?)
