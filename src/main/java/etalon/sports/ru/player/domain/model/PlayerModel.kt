/*
 * Domain models behind the player screen. PlayerModel combines profile fields with career totals,
 * recent matches with per-match statistics, clubs with loan details, and yearly statistics split
 * by tournament. Its lists are non-null, while single links such as a match side, a loan or a
 * season year may be null. TeamModel, LogoModel and SideModel here are separate from the
 * like-named classes in the match and standing packages.
 */
package etalon.sports.ru.player.domain.model

import position.PositionModel
import side.MatchSide

/** A player's profile as the player screen shows it. */
data class PlayerModel(
    val id: String,
    val name: String?,
    val firstName: String?,
    val lastName: String?,
    val photo: String?,
    val position: PositionModel,
    val birthday: String?,
    val nationality: List<String?>,
    val matches: Int,
    val goals: Int,
    val assists: Int,
    val lastMatches: List<LastMatchesModel>,
    val teams: List<PlayerTeamModel>,
    val seasons: List<SeasonStatModel>
)

data class LogoModel(val url: String?)

data class ClubModel(val slug: String)

data class TeamModel(val name: String, val logo: LogoModel, val club: ClubModel?)

/** A club of the player's career. */
data class PlayerTeamModel(
    val team: TeamModel,
    val jersey: Int?,
    val loanIn: TeamLoanModel?,
    val loanOut: TeamLoanModel?,
    val matches: Int,
    val goals: Int,
    val assists: Int,
    val isCurrent: Boolean
)

data class TeamLoanModel(val id: String, val title: String?)

/**
 * Unlike the match-list SideModel, both team and score are required here.
 */
data class SideModel(val team: TeamModel, val score: Int)

data class SeasonModel(val name: String, val shortName: String)

/**
 * home, away and tournament may each be null, so code showing a row must cope with a missing side
 * or season.
 */
data class MatchModel(val target: MatchSide, val home: SideModel?, val away: SideModel?, val tournament: SeasonModel?, val date: Long)

data class StatisticMatchModel(
    val goals: Int,
    val assists: Int,
    val offside: Int,
    val shotsOnTarget: Int,
    val yellowCards: Int,
    val doubleYellow: Int,
    val redCards: Int,
    val goalsBlocked: Int,
    val goalsConceded: Int,
    val minutesFouled: Int
)

/**
 * Every part is nullable, so a last-match entry can lack the match, its statistics or the team.
 */
data class LastMatchesModel(val match: MatchModel?, val stat: StatisticMatchModel?, val team: TeamModel?)

/** A year of the player's statistics: his tournaments of that year. */
data class SeasonStatModel(val year: Int?, val tournaments: List<TournamentStatModel>)

data class TournamentStatModel(val name: String, val matches: Int, val goals: Int, val assists: Int)

// The profile's rows: the stat delegates name them here, their holders in uimodel.
typealias PreviousMatchModel = uimodel.PlayerMatchUiModel
typealias MatchStatModel = uimodel.MatchStatModel
typealias SeasonDateModel = uimodel.PlayerSeasonDateUiModel
typealias SeasonTotalModel = uimodel.PlayerCareerTotalUiModel
typealias SeasonTournamentModel = uimodel.PlayerSeasonTournamentUiModel
