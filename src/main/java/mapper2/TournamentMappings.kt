/*
 * Builds a TournamentSeasonModel from the entity's seasons, mapped as a list, and its match list,
 * mapped through mapNullable so it can be null.
 */
package mapper2

import entity.TournamentSeasonEntity
import matches.TournamentSeasonModel

object TournamentMappings {
    fun map(
            entity: TournamentSeasonEntity,
            lightTournamentSeasonMapper: LightTournamentSeasonMapper,
            tournamentSeasonMapper: MatchListMapper
    ): TournamentSeasonModel {
        return TournamentSeasonModel(lightTournamentSeasonMapper.mapList(entity.seasons), tournamentSeasonMapper.mapNullable(entity.matchList))
    }
}
