/*
 * Builds a TournamentMatchModel from the entity's items, each mapped by the
 * MatchWithTournamentMapper passed in and collected into one list; map only forwards to
 * mapInternal.
 */
package mapper2

import entity.TournamentMatchEntity
import matches.TournamentMatchModel

object TournamentMatchMappings {
    fun map(entity: TournamentMatchEntity, mapper: MatchWithTournamentMapper): TournamentMatchModel {
        return mapInternal(entity, mapper)
    }

    private fun mapInternal(
            entity: TournamentMatchEntity,
            mapper: MatchWithTournamentMapper
    ): TournamentMatchModel {
        return TournamentMatchModel(mapper.mapList(entity.items))
    }
}
