/*
 * Maps a nullable TeamLogo to LogoModel, returning null for null and delegating to LogoMappings.
 */
package mapper2

import entity.TeamLogo
import etalon.sports.ru.match.model.LogoModel
import base.BaseMapper

class LogoMapper : BaseMapper<TeamLogo?, LogoModel?>() {
    override fun map(input: TeamLogo?): LogoModel? {
        return input?.let { LogoMappings.map(it) }
    }
}
