/*
 * Builds a Tournament from a TeamStatFragment by copying its id and sending its sections,
 * references and rosters through three list mappers.
 */
package app.mapper

import app.codec.TeamStatFragment
import app.domain.Tournament

fun TeamStatFragment.toTournament(
    currentTournamentsMapper: CurrentSeasonDomainMapper,
    lastFiveMapper: TeamStandingEntityMapper,
    rosterMapper: PlayerProfileEntityDataMapper
): Tournament {
    return mapTournament(
        currentTournamentsMapper,
        lastFiveMapper,
        rosterMapper
    )
}

private fun TeamStatFragment.mapTournament(
    currentTournamentsMapper: CurrentSeasonDomainMapper,
    lastFiveMapper: TeamStandingEntityMapper,
    rosterMapper: PlayerProfileEntityDataMapper
): Tournament {
    // Null sections or references become empty lists, so those mappers get a list rather than
    // null, while rosters goes through toList directly.
    return Tournament(
        id = id,
        currentTournaments = currentTournamentsMapper.map(sections?.toList() ?: listOf()),
        lastFive = lastFiveMapper.map(references?.toList() ?: listOf()),
        roster = rosterMapper.map(rosters.toList())
    )
}
