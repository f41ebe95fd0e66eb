/*
 * Builds a LogoModel that carries only the logo's url; map simply forwards to mapInternal.
 */
package mapper2

import entity.TeamLogo
import etalon.sports.ru.match.model.LogoModel

object LogoMappings {
    fun map(logo: TeamLogo): LogoModel {
        return mapInternal(logo)
    }

    private fun mapInternal(logo: TeamLogo): LogoModel {
        return LogoModel(logo.url)
    }
}
