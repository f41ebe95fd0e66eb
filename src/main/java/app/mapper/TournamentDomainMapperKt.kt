package app.mapper

import app.codec.Messages2
import app.domain.Tournament

fun Messages2.toTournament(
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

private fun Messages2.mapTournament(
    currentTournamentsMapper: CurrentSeasonDomainMapper,
    lastFiveMapper: TeamStandingEntityMapper,
    rosterMapper: PlayerProfileEntityDataMapper
): Tournament {
    return Tournament(
        id = id,
        currentTournaments = currentTournamentsMapper.map(sections?.toList() ?: listOf()),
        lastFive = lastFiveMapper.map(references?.toList() ?: listOf()),
        roster = rosterMapper.map(rosters.toList())
    )
}
