/*
 * Plain data classes and aliases hold team statistics. Tournament holds a team's current seasons,
 * last five standings and roster, or it wraps a match's TournamentEvent. Season works the same
 * way, holding either a full season or a bare picture value. Secondary constructors build the
 * wrapper form and leave the other fields empty or null.
 */
package app.domain

import app.constants.Category
import app.constants.Scope
import app.model.CurrentSeasonEntity
import app.model.PlayerProfileEntity
import app.model.StandingEntity
import app.model.TeamStandingLineEntity
import app.model.TournamentEntity
import app.view.ListItemView
import app.view.MatchView
import app.view.RosterEntryView
import app.view.SeasonView
import app.enums.MatchSide

// The team statistics' domain layer, as app/mapper builds it.

/** A team's statistics (id, current tournaments, last five matches, roster), or a match side's team (event). */
data class Tournament(
    val id: String,
    val currentTournaments: List<CurrentSeasonEntity>,
    val lastFive: List<StandingEntity>,
    val roster: List<PlayerProfileEntity>,
    val event: TournamentEvent? = null
) {
    /**
     * The id comes from the event, or is the empty string when the event is null, and the three
     * lists are empty.
     */
    constructor(event: TournamentEvent?) : this(event?.id.orEmpty(), emptyList(), emptyList(), emptyList(), event)
}

data class TournamentEvent(val id: String, val name: String?, val homeLogo: SeasonView?, val awayLogo: SeasonView?)

/** A current season (id, name, tournament, standing), or a picture (value). */
data class Season(
    val id: String?,
    val name: String?,
    val tournaments: Tournaments?,
    val standing: TeamStanding?,
    val value: String? = null
) {
    /**
     * Only value is set here; id, name, tournaments and standing stay null.
     */
    constructor(value: String?) : this(null, null, null, null, value)
}

data class CurrentSeason(val scope: Scope, val season: Season?)

data class Tournaments(val tournaments: String?)

/** A standing's lines. */
open class ListItem(val value: List<TeamStandingLineEntity>)

/**
 * A standing is held as a ListItemView, so TeamStanding is that same type under another name.
 */
typealias TeamStanding = ListItemView

data class TeamStandingLine(val score: Int?, val name: String?)

data class RosterEntry(val side: MatchSide, val first: TournamentEntity?, val second: TournamentEntity?)

data class Standing(val roster: RosterEntryView?)

data class Match(val id: String, val title: String?, val date: String?, val status: String?, val body: Season?)

data class PlayerProfile(val achievements: List<Statistic>, val career: PlayerStatistics?, val statistics: StatisticPlayer?)

data class PlayerStatistics(val match: MatchView?)

data class StatisticPlayer(val value: Int?)

/**
 * value is typed Any?, so a reader has to check its runtime type before using it.
 */
data class Statistic(val type: Category, val value: Any?)

class EmptyStatistic

data class Score(val value: Int?)

data class Team(val value: Int?)

data class TopScorer(val player: Int?)

data class ToughGuy(val name: Int?, val score: Int?)
