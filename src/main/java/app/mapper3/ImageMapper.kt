/*
 * Maps linked-image entities to models by passing its injected variant mapper into toImage. A null
 * input gives null.
 */
package app.mapper3

import app.tag.model.LinkedImageEntity
import base.BaseMapper
import model.LinkedImageModel

class ImageMapper(
    private val imageMapper: ImageVariantMapper
) : BaseMapper<LinkedImageEntity, LinkedImageModel>() {
    override fun map(linkedImage: LinkedImageEntity?): LinkedImageModel? = linkedImage?.toImage(imageMapper)
}
