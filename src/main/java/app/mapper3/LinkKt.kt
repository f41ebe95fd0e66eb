/*
 * Builds a link model from the entity's text and url. Its format is converted by the given
 * thumbnail mapper.
 */
package app.mapper3

import app.tag.model.LinkEntity
import model.LinkModel

internal fun LinkEntity.toLink(formatMapper: ThumbnailMapper): LinkModel =
    LinkModel(
        text = text,
        url = url,
        thumbnail = formatMapper.convert(format)
    )
