/*
 * Mapper adapter turning a Detail into a RosterEntry through toRosterEntry, and it returns null
 * for a null Detail.
 */
package app.mapper

import app.base.Mapper
import app.codec.TeamStatFragment
import app.domain.RosterEntry

class RosterEntryMapper(private val mapper: TournamentEntityDataMapper) : Mapper<TeamStatFragment.Detail, RosterEntry>() {
    override fun mapItem(input: TeamStatFragment.Detail?): RosterEntry? {
        return input?.toRosterEntry(mapper)
    }
}
