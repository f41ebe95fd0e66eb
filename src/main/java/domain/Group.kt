/*
 * Holds a season's league tables as plain immutable data, where each table row carries one team's
 * counts and position.
 */
package domain

/** A season's standing: the total, home and away tables. */
data class Group(val seasonId: String, val total: List<TeamLine>, val home: List<TeamLine>, val away: List<TeamLine>)

/**
 * Every field can be null, so anything reading a row must supply its own defaults.
 */
data class TeamLine(
    val name: String?,
    val points: Int?,
    val won: Int?,
    val drawn: Int?,
    val played: Int?,
    val lost: Int?,
    val goalsFor: Int?,
    val goalsAgainst: Int?,
    val position: Int?,
    val team: Team?
)

data class Team(val id: String, val name: String?, val logo: Logo?, val kit: Logo?, val lasts: List<Last>)

data class Logo(val url: String?)

data class Last(val last: Int?)
