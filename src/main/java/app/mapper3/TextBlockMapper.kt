/*
 * Null-tolerant mapper from text block entities to models through toTextBlock.
 */
package app.mapper3

import app.tag.model.TextBlockEntity
import base.BaseMapper
import model.TextBlockModel

class TextBlockMapper : BaseMapper<TextBlockEntity, TextBlockModel>() {
    override fun map(textBlock: TextBlockEntity?): TextBlockModel? = textBlock?.toTextBlock()
}
