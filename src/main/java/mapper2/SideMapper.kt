/*
 * Maps a nullable SideEntity to SideModel, returning null for null and delegating to SideMappings
 * with the injected TeamMapper.
 */
package mapper2

import entity.SideEntity
import etalon.sports.ru.match.model.SideModel
import base.BaseMapper

class SideMapper(
    private val teamMapper: TeamMapper
) : BaseMapper<SideEntity?, SideModel?>() {
    override fun map(input: SideEntity?): SideModel? {
        return input?.let { SideMappings.map(it, teamMapper) }
    }
}
