/*
 * Builds a RosterEntry from a Detail, in which the label and status side fragments become first
 * and second.
 */
package app.mapper

import app.codec.TeamStatFragment
import app.domain.RosterEntry
import app.enums.MatchSide

fun TeamStatFragment.Detail.toRosterEntry(
    mapper: TournamentEntityDataMapper
): RosterEntry {
    return mapRosterEntry(mapper)
}

private fun TeamStatFragment.Detail.mapRosterEntry(
    mapper: TournamentEntityDataMapper
): RosterEntry {
    return RosterEntry(
        side = kotlin.runCatching {
            // A null side or an unmatched name makes enumValueOf throw, and runCatching then
            // yields UNKNOWN.
            enumValueOf<MatchSide>(side?.name ?: "")
        }.getOrDefault(MatchSide.UNKNOWN),
        first = mapper.map(label?.value?.sideFragment),
        second = mapper.map(status?.value?.sideFragment)
    )
}
