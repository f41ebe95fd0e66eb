/*
 * Turns a domain Tournament into a TournamentView: the id is copied and each of the three lists
 * goes through its own injected mapper.
 */
package app.mapper

import app.base.Mapper
import app.domain.Tournament
import app.view.TournamentView

/**
 * Domain to presentation (View) mapper
 */
class TournamentViewMapper(
    private val currentTournamentsMapper: CurrentSeasonEntityMapper,
    private val lastFiveMapper: TeamStandingDomainMapper2,
    private val rosterMapper: PlayerProfileDomainMapper
) : Mapper<Tournament, TournamentView>() {
    override fun mapItem(input: Tournament?): TournamentView? {
        // A null Tournament gives null, and the lists are handed to their mappers unchanged.
        return input?.let {
            TournamentView(
                id = it.id,
                currentTournaments = currentTournamentsMapper.map(it.currentTournaments),
                lastFive = lastFiveMapper.map(it.lastFive),
                roster = rosterMapper.map(it.roster)
            )
        }
    }
}
