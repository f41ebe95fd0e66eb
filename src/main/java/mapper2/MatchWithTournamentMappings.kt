/*
 * Builds a MatchWithTournamentModel from the entity's tournament, mapped with mapNotNull, and its
 * matches, mapped as a list by MatchMapper.
 */
package mapper2

import entity.MatchWithTournamentEntity
import matches.MatchWithTournamentModel

object MatchWithTournamentMappings {
    fun map(
            entity: MatchWithTournamentEntity,
            tournamentMapper: TournamentModelMapper,
            matchMapper: MatchMapper
    ): MatchWithTournamentModel {
        return MatchWithTournamentModel(tournamentMapper.mapNotNull(entity.tournament), matchMapper.mapList(entity.matches))
    }
}
