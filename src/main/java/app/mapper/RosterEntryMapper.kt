package app.mapper

import app.base.Mapper
import app.codec.Messages2
import app.domain.RosterEntry

class RosterEntryMapper(private val mapper: TournamentEntityDataMapper) : Mapper<Messages2.Detail, RosterEntry>() {
    /**
     * A null detail yields null; the injected mapper converts both versions.
     */
    override fun mapItem(input: Messages2.Detail?): RosterEntry? {
        return input?.toRosterEntry(mapper)
    }
}
