/*
 * Maps a nullable TeamEntity to TeamModel, returning null for null input and passing the injected
 * logo and last-five mappers to TeamMappings.
 */
package mapper2

import entity.TeamEntity
import etalon.sports.ru.match.model.TeamModel
import base.BaseMapper

class TeamMapper(
        private val logoMapper: LogoMapper,
        private val lastFiveMapper: LastFiveMapper
) : BaseMapper<TeamEntity?, TeamModel?>() {
    override fun map(input: TeamEntity?): TeamModel? {
        return input?.let { TeamMappings.map(it, logoMapper, lastFiveMapper) }
    }
}
