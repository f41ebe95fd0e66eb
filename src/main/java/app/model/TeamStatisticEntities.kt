package app.model

import app.constants.Category
import app.constants.Scope
import app.domain.ListItem
import app.domain.Match
import app.domain.RosterEntry
import app.domain.Score
import app.domain.Season
import app.domain.Team

// The team statistics' entity layer, as app/mapper's entity mappers build it from TeamStatFragment.

data class CurrentSeasonEntity(val scope: Scope, val season: SeasonEntity?)

data class SeasonEntity(val id: String, val name: String?, val tournaments: TournamentsEntity?, val standing: TeamStandingEntity?)

data class TournamentsEntity(val tournaments: String?)

/** A standing's lines: the entity mappers build it, the domain mapper reads it as a ListItem. */
typealias TeamStandingEntity = ListItem

data class TeamStandingLineEntity(val name: String?, val score: Int?)

/** One of the last matches: its sides' teams and the winner. */
data class StandingEntity(val roster: RosterEntry?)

data class TournamentEntity(val event: TournamentEventEntity?)

data class TournamentEventEntity(val id: String, val name: String?, val homeLogo: Season?, val awayLogo: Season?)

/** A picture as the entity mappers keep it. */
typealias SeasonSummaryEntity = Season

data class PlayerProfileEntity(val achievements: List<StatisticEntity>, val career: PlayerStatisticsEntity?, val statistics: StatisticPlayerEntity?)

data class PlayerStatisticsEntity(val match: Match?)

data class StatisticPlayerEntity(val value: Int?)

/**
 * An achievement: its category and value (a TopAssistsEntity, TopScorerEntity, ToughGuyEntity or
 * EmptyStatisticEntity). The value is kept by its kind, so that it reads back the same from the cache's JSON.
 */
class StatisticEntity private constructor(
    val type: Category,
    private val topAssists: TopAssistsEntity?,
    private val topScorer: TopScorerEntity?,
    private val toughGuy: ToughGuyEntity?
) {
    constructor(type: Category, value: Any?) : this(type, value as? TopAssistsEntity, value as? TopScorerEntity, value as? ToughGuyEntity)

    val value: Any get() = topAssists ?: topScorer ?: toughGuy ?: EmptyStatisticEntity()
}

typealias TopAssistsEntity = Score

typealias TopScorerEntity = Team

data class ToughGuyEntity(val name: Int?, val score: Int?)

class EmptyStatisticEntity
