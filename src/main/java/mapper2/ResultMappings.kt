/*
 * Builds a ResultModel whose only content is the entity's tournament seasons mapped as a list.
 */
package mapper2

import entity.ResultEntity
import matches.ResultModel

object ResultMappings {
    fun map(entity: ResultEntity, mapper: TournamentMapper): ResultModel {
        return ResultModel(mapper.mapList(entity.tournamentSeasons))
    }
}
