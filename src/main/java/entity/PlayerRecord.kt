/*
 * Models a player's profile as nested immutable data. The record holds identity, photos and main
 * position, statistics for the current tournament, career totals, past seasons grouped by year,
 * recent matches with per-match numbers and a list of per-team records. Small wrappers such as
 * Name, NamePair and TeamRef are reused across these pieces, so a change to one of them touches
 * several lists.
 */
package entity

import position.PositionModel
import side.MatchSide

/** A player's profile as PlayerDataMapper builds it from the server's answer (and as it is kept). */
data class PlayerRecord(
    val id: String,
    val alias: String?,
    val firstName: String?,
    val lastName: String?,
    val photoThumb: Name,
    val mainPosition: PositionModel,
    val birthday: String?,
    val photoFull: Name,
    val nationality: List<TeamEntry>,
    val statInCurrentTournament: List<StatEntry>,
    val total: MatchCounters,
    val oldStats: List<TournamentRecord>,
    val recentMatches: List<LastMatchRecord>,
    val matches: List<MatchRecord>
)

/**
 * Wraps one optional text value; photos and team names use it as well.
 */
data class Name(val title: String?)

/**
 * An id paired with an optional display name.
 */
data class NamePair(val id: String, val name: String?)

data class Link(val url: String)

data class TeamEntry(val picture: Name)

/**
 * Holds both a native and an English name, each wrapped in Name.
 */
data class TeamRef(val alias: String, val abbr: String, val nativeName: Name, val engName: Name, val logo: String)

data class PersonInfo(val firstName: String, val lastName: String, val photo: Link?)

data class StatEntry(val team: TeamRef, val season: PersonInfo, val matches: Int?, val goals: Int?, val assists: Int?)

/**
 * Unlike StatEntry and StatisticRecord, every counter here is non-null, so absent numbers must be
 * filled in when the record is built.
 */
data class MatchCounters(val matches: Int, val goals: Int, val assists: Int, val redCards: Int, val yellowCards: Int)

data class StatGroup(val list: List<StatEntry>)

/**
 * year may be null; history holds the season's statistics as StatGroup lists.
 */
data class TournamentRecord(val year: Int?, val history: List<StatGroup>)

data class ScoreRecord(val team: TeamRef, val score: Int)

data class MatchInfo(val target: MatchSide, val home: ScoreRecord, val away: ScoreRecord, val tournament: PersonInfo, val date: Long)

data class StatisticRecord(
    val goals: Int?,
    val assists: Int?,
    val offside: Int?,
    val shotsOnTarget: Int?,
    val yellowCards: Int?,
    val doubleYellow: Int?,
    val redCards: Int?,
    val goalsBlocked: Int?,
    val goalsConceded: Int?,
    val minutesFouled: Int?
)

/**
 * Joins one match, the player's numbers in it, and the team they played for.
 */
data class LastMatchRecord(val match: MatchInfo, val stat: StatisticRecord, val team: TeamRef)

/**
 * isCurrent and jersey are nullable, so a check must treat null separately from false or zero.
 */
data class MatchRecord(
    val team: TeamRef,
    val jersey: Int?,
    val toTeam: NamePair?,
    val fromTeam: NamePair?,
    val stat: MatchCounters,
    val isCurrent: Boolean?
)
