package model

/** A season of the team, as a season choice offers it. */
data class TeamSeason(val id: String, val name: String)

data class TeamSeasons(val teamSeasons: List<TeamSeason>)
