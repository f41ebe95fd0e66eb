/*
 * Builds a text model from the entity's text and its format, which is mapped by the given
 * thumbnail mapper.
 */
package app.mapper3

import app.tag.model.TextEntity
import model.TextModel

fun TextEntity.toText(formatMapper: ThumbnailMapper): TextModel {
    return TextModel(text, formatMapper.map(format))
}
