/*
 * Holds the three list mappers that toTournament needs and passes them in its sections,
 * references, rosters order for each non-null TeamStatFragment, and null input gives null.
 */
package app.mapper

import app.base.Mapper
import app.codec.TeamStatFragment
import app.domain.Tournament

class TournamentEntityMapper(
    private val currentTournamentsEntityDataMapper: CurrentSeasonDomainMapper,
    private val lastFiveEntityDataMapper: TeamStandingEntityMapper,
    private val rosterEntityDataMapper: PlayerProfileEntityDataMapper
) : Mapper<TeamStatFragment, Tournament>() {
    override fun mapItem(input: TeamStatFragment?): Tournament? {
        return input?.toTournament(currentTournamentsEntityDataMapper, lastFiveEntityDataMapper, rosterEntityDataMapper)
    }
}
