package app.mapper

import app.codec.Messages2
import app.domain.RosterEntry
import app.enums.MatchSide

fun Messages2.Detail.toRosterEntry(
    mapper: TournamentEntityDataMapper
): RosterEntry {
    return mapRosterEntry(mapper)
}

private fun Messages2.Detail.mapRosterEntry(
    mapper: TournamentEntityDataMapper
): RosterEntry {
    return RosterEntry(
        side = kotlin.runCatching {
            // A null or unmatched side name makes enumValueOf throw, and runCatching turns that
            // into MatchSide.UNKNOWN.
            enumValueOf<MatchSide>(side?.name ?: "")
        }.getOrDefault(MatchSide.UNKNOWN),
        first = mapper.map(label?.value?.sideFragment),
        second = mapper.map(status?.value?.sideFragment)
    )
}
