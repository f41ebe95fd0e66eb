package app.mapper

import app.base.Mapper
import app.codec.Messages2
import app.domain.Tournament

class TournamentEntityMapper(
    private val currentTournamentsEntityDataMapper: CurrentSeasonDomainMapper,
    private val lastFiveEntityDataMapper: TeamStandingEntityMapper,
    private val rosterEntityDataMapper: PlayerProfileEntityDataMapper
) : Mapper<Messages2, Tournament>() {
    override fun mapItem(input: Messages2?): Tournament? {
        // A null message yields null instead of an empty Tournament; the three mappers handle the
        // nested lists.
        return input?.toTournament(currentTournamentsEntityDataMapper, lastFiveEntityDataMapper, rosterEntityDataMapper)
    }
}
