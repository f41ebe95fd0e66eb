/*
 * Null-tolerant mapper from logo entities to image models through toLogo.
 */
package app.mapper3

import app.tag.model.LogoEntity
import base.BaseMapper
import model.ImageModel

class LogoMapper : BaseMapper<LogoEntity, ImageModel>() {
    override fun map(logo: LogoEntity?): ImageModel? = logo?.toLogo()
}
