/*
 * Maps format entities to TextFormat through toThumbnail. A null format gives null.
 */
package app.mapper3

import app.tag.model.FormatEntity
import base.BaseMapper
import model.TextFormat

class ThumbnailMapper : BaseMapper<FormatEntity, TextFormat>() {
    override fun map(format: FormatEntity?): TextFormat? = format?.toThumbnail()
}
