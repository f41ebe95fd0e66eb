/*
 * Maps a RosterEntry to a RosterEntryView, resolving its side again and passing first and second
 * through a TournamentDomainMapper.
 */
package app.mapper

import app.base.Mapper
import app.domain.RosterEntry
import app.enums.MatchSide
import app.view.RosterEntryView

class RosterEntryViewMapper(private val mapper: TournamentDomainMapper) : Mapper<RosterEntry, RosterEntryView>() {
    override fun mapItem(input: RosterEntry?): RosterEntryView? {
        return input?.let {
            RosterEntryView(
                side = kotlin.runCatching {
                    // The side is looked up again by name, so any name that fails to match falls
                    // back to UNKNOWN.
                    enumValueOf<MatchSide>(it.side?.name ?: "")
                }.getOrDefault(MatchSide.UNKNOWN),
                first = mapper.map(it.first),
                second = mapper.map(it.second)
            )
        }
    }
}
