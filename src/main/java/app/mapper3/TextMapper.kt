/*
 * Maps text entities to text models through toText with its injected format mapper. Null gives
 * null.
 */
package app.mapper3

import app.tag.model.TextEntity
import base.BaseMapper
import model.TextModel

class TextMapper(private val formatMapper: ThumbnailMapper) : BaseMapper<TextEntity, TextModel>() {
    override fun map(text: TextEntity?): TextModel? = text?.toText(formatMapper)
}
