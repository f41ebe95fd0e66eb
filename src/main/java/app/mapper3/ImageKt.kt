/*
 * Builds a linked-image model from the entity's link, plus its image run through the supplied
 * variant mapper.
 */
package app.mapper3

import app.tag.model.LinkedImageEntity
import model.LinkedImageModel

fun LinkedImageEntity.toImage(imageMapper: ImageVariantMapper): LinkedImageModel {
    return LinkedImageModel(link, imageMapper.transform(image))
}
