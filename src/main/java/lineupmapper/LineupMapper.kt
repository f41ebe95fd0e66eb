/*
 * Maps the server's match lineup fragment to a Lineup: both sides with their players, and every
 * event reduced to its type, minute and player ids. It returns null when neither side has lineup
 * entries.
 */
package lineupmapper

import app.codec.MatchLineupFragment
import lineup.Lineup
import lineup.LineupEvent
import lineup.LineupPlayer
import lineup.LineupTeam

/** A match's lineups as the server gives them; none while neither side has a lineup. */
class LineupMapper {
    fun map(match: MatchLineupFragment): Lineup? {
        // Null and empty lineups count the same, so a lineup is built when at least one side has
        // entries.
        if (match.home?.lineup.isNullOrEmpty() && match.away?.lineup.isNullOrEmpty()) return null
        return Lineup(
            match.id,
            match.home?.let(::team),
            match.away?.let(::team),
            match.events.orEmpty().map { event ->
                val value = event.value
                LineupEvent(
                    event.type, value?.matchTime, (value?.player ?: value?.goalScorer)?.id, value?.playerIn?.id, value?.playerOut?.id
                )
            }
        )
    }

    /**
     * A missing team id becomes an empty string. Lineup entries without a player are dropped. A
     * start flag of null counts as a substitute, because only `start == true` marks a starter.
     */
    private fun team(side: MatchLineupFragment.Side) = LineupTeam(
        side.team?.id.orEmpty(), side.team?.name, side.team?.logo?.main,
        side.lineup.orEmpty().mapNotNull { line ->
            line.player?.let {
                LineupPlayer(it.id, it.firstName, it.lastName, it.avatar, line.number, line.position, line.start == true)
            }
        }
    )
}
