/*
 * Maps the server's player record to the domain model. Facade drives the mapping, using LocalStore
 * for team references, LastMatchesMapper for recent matches and TeamLoanMapper for loan teams.
 * Reader and Parser map a match's sides and season through the same BaseMapper base; each override
 * shown maps a null input to null. Controller maps squad entries to list models separately.
 */
package player.mapper

import base.BaseMapper
import entity.MatchHistoryEntry
import entity.PersonInfo
import entity.PlayerRecord
import entity.ScoreRecord
import entity.TeamRef
import etalon.sports.ru.player.domain.model.ClubModel
import etalon.sports.ru.player.domain.model.LogoModel
import etalon.sports.ru.player.domain.model.PlayerModel
import etalon.sports.ru.player.domain.model.PlayerTeamModel
import etalon.sports.ru.player.domain.model.SeasonModel
import etalon.sports.ru.player.domain.model.SeasonStatModel
import etalon.sports.ru.player.domain.model.SideModel
import etalon.sports.ru.player.domain.model.TeamModel
import etalon.sports.ru.player.domain.model.TournamentStatModel

/** A team reference to the team model; its alias is the club's slug. */
class LocalStore : BaseMapper<TeamRef, TeamModel>() {
    override fun map(input: TeamRef?): TeamModel? = input?.let {
        // The name is the English title, else the native one, else the alias; an empty alias gives
        // no club, so the team has no club to open.
        TeamModel(it.engName.title ?: it.nativeName.title ?: it.alias, LogoModel(it.logo), it.alias.takeIf(String::isNotEmpty)?.let(::ClubModel))
    }
}

/** A side of a match: its team and score. */
class Reader(private val teamMapper: LocalStore) : BaseMapper<ScoreRecord, SideModel>() {
    /**
     * Asserted non-null, so a score record whose team maps to null throws NullPointerException.
     */
    override fun map(input: ScoreRecord?): SideModel? = input?.let { SideModel(teamMapper.map(it.team)!!, it.score) }
}

/** A match's season (PersonInfo carries its name and short name). */
class Parser : BaseMapper<PersonInfo, SeasonModel>() {
    override fun map(input: PersonInfo?): SeasonModel? = input?.let { SeasonModel(it.firstName, it.lastName) }
}

/** The player's record to the profile model. */
class Facade(
    private val lastMatchesMapper: LastMatchesMapper,
    private val teamMapper: LocalStore,
    private val teamLoanMapper: TeamLoanMapper
) : BaseMapper<PlayerRecord, PlayerModel>() {
    /**
     * The full photo is preferred over the thumbnail; recent matches that the mapper returns as
     * null are dropped.
     */
    override fun map(input: PlayerRecord?): PlayerModel? = input?.let { record ->
        PlayerModel(
            id = record.id,
            name = record.alias,
            firstName = record.firstName,
            lastName = record.lastName,
            photo = record.photoFull.title ?: record.photoThumb.title,
            position = record.mainPosition,
            birthday = record.birthday,
            nationality = record.nationality.map { it.picture.title },
            matches = record.total.matches,
            goals = record.total.goals,
            assists = record.total.assists,
            lastMatches = record.recentMatches.mapNotNull { lastMatchesMapper.map(it) },
            teams = record.matches.map {
                // As in Reader, the team must map or this throws; a null isCurrent counts as not
                // current.
                PlayerTeamModel(
                    teamMapper.map(it.team)!!, it.jersey, teamLoanMapper.map(it.toTeam), teamLoanMapper.map(it.fromTeam),
                    it.stat.matches, it.stat.goals, it.stat.assists, it.isCurrent == true
                )
            },
            // A year's team groups become one list of tournaments; the season's name names each.
            seasons = record.oldStats.map { year ->
                SeasonStatModel(year.year, year.history.flatMap { it.list }.map {
                    // Missing tournament numbers become 0, e.g. a null goals count shows 0.
                    TournamentStatModel(it.season.firstName, it.matches ?: 0, it.goals ?: 0, it.assists ?: 0)
                })
            }
        )
    }
}

/** The squad's entries to its list models. */
class Controller {
    /**
     * The name skips null or empty parts, so a lone last name appears with no leading space.
     */
    fun map(entries: List<MatchHistoryEntry>): List<model.PlayerTeamModel> = entries.map {
        model.PlayerTeamModel(
            id = it.match.alias,
            name = listOf(it.match.firstName.name, it.match.lastName.name).filter { n -> !n.isNullOrEmpty() }.joinToString(" "),
            position = it.match.details.mainPosition,
            photo = it.match.details.photoFull,
            matches = it.career.matches,
            goals = it.career.goals,
            assists = it.career.assists
        )
    }
}
