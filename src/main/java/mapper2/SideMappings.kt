/*
 * Builds a SideModel from a side's team, converted by the TeamMapper passed in, and its score and
 * penalties copied as they are.
 */
package mapper2

import entity.SideEntity
import etalon.sports.ru.match.model.SideModel

object SideMappings {
    fun map(entity: SideEntity, teamMapper: TeamMapper): SideModel {
        return mapInternal(entity, teamMapper)
    }

    private fun mapInternal(entity: SideEntity, teamMapper: TeamMapper): SideModel {
        return SideModel(teamMapper.mapNullable(entity.team), entity.score, entity.penalties)
    }
}
