package entity

import status.MatchStatus

/**
 * A match as loaded and stored for match lists; startTime is the kick-off in seconds, matchTime
 * the current minute.
 */
data class MatchEntity(
    val startTime: Long,
    val matchTime: Int?,
    val status: MatchStatus,
    val homeSide: SideEntity?,
    val awaySide: SideEntity?,
    val round: Int?,
    val tournamentSeason: LightTournamentSeasonEntity?,
    val bets: List<BettingEntity>?,
    val id: String,
    val extra: String?
)

data class SideEntity(val team: TeamEntity?, val score: Int?, val penalties: Int?)

data class TeamEntity(
    val id: String,
    val name: String?,
    val logo: TeamLogo?,
    val smallLogo: TeamLogo?,
    val lastFive: List<FormResultEntity>?
)

data class TeamLogo(val url: String)

/** One of a team's last results: the points it took (3 win, 1 draw, 0 loss). */
data class FormResultEntity(val result: Int)

data class LightTournamentSeasonEntity(val id: String, val name: String?, val tournament: TournamentEntity?)

data class TournamentEntity(val id: String?, val name: String?)

/** A bookmaker's home/draw/away odds for a match, with its widget. */
data class BettingEntity(
    val bookmakerId: String,
    val home: Double?,
    val draw: Double?,
    val away: Double?,
    val logoUrl: String?,
    val logoHeight: Int?,
    val url: String?,
    val noOddsText: String?,
    val primaryColor: String?,
    val secondaryColor: String?,
    /** The bookmaker's bonus text, where its widget shows the bonus button. */
    val bonusText: String? = null
)

data class MatchListEntity(val title: String?, val matches: List<MatchEntity>?)

data class MatchWithTournamentEntity(val tournament: TournamentEntity?, val matches: List<MatchEntity>?)

data class TournamentMatchEntity(val items: List<MatchWithTournamentEntity>?)

data class TournamentSeasonEntity(val seasons: List<LightTournamentSeasonEntity>?, val matchList: MatchListEntity?)

data class ResultEntity(val tournamentSeasons: List<TournamentSeasonEntity>?)
