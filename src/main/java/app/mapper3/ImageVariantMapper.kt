/*
 * Copies an image variant's url, width, height and size into a model. A null variant yields null.
 */
package app.mapper3

import app.tag.model.ImageVariantEntity
import base.BaseMapper
import model.ImageVariantModel

class ImageVariantMapper : BaseMapper<ImageVariantEntity, ImageVariantModel>() {
    override fun map(variant: ImageVariantEntity?): ImageVariantModel? =
        variant?.let { ImageVariantModel(it.url, it.width, it.height, it.size) }
}
