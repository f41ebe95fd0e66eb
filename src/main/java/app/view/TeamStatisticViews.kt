/*
 * Plain data classes with no logic; as data classes, they take their equality, hashCode and copy
 * from their constructor fields.
 */
package app.view

import app.domain.CurrentSeason
import app.domain.PlayerProfile
import app.domain.Standing
import app.domain.TeamStandingLine
import app.domain.Tournament
import app.enums.MatchSide

// The team statistics' view layer, as app/mapper's view mappers build it.

data class TournamentView(val id: String, val currentTournaments: List<CurrentSeason>, val lastFive: List<Standing>, val roster: List<PlayerProfile>)

data class ListItemView(val value: List<TeamStandingLine>)

/**
 * Pairs a match side with up to two tournaments, either of which may be null.
 */
data class RosterEntryView(val side: MatchSide, val first: Tournament?, val second: Tournament?)

/**
 * The body is a SeasonView, which holds one nullable string.
 */
data class MatchView(val id: String, val title: String?, val date: String?, val status: String?, val body: SeasonView?)

data class ScoreView(val value: Int?)

data class SeasonView(val value: String?)
