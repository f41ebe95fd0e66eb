/*
 * Maps a nullable domain Logo to a UI LogoModel, and TeamModel mapping uses it for both logos and
 * kits.
 */
package standing.mapper

import base.BaseMapper as Mapper
import domain.Logo
import etalon.sports.ru.standing.model.LogoModel

class LogoModelMapper : Mapper<Logo?, LogoModel?>() {

    override fun map(logo: Logo?): LogoModel? {
        return logo?.toLogoModel()
    }

}
