/*
 * Builds a LogoModel that carries only the domain Logo's url.
 */
package standing.mapper

import domain.Logo
import etalon.sports.ru.standing.model.LogoModel

fun Logo.toLogoModel(): LogoModel = LogoModel(
    url
)
