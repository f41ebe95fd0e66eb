/*
 * Turns one article block entity into a block model. The block's value is handed to the sub-mapper
 * that matches the value's runtime type: link, text or caption.
 */
package app.mapper3

import app.tag.model.BlockElementEntity
import app.tag.model.LinkEntity
import app.tag.model.TextEntity
import app.tag.model.CaptionEntity
import base.BaseMapper
import model.ArticleBlockModel

class ContentMapper(
    private val linkMapper: LinkMapper2,
    private val textMapper: TextMapper,
    private val unknownMapper: CaptionMapper,
) : BaseMapper<BlockElementEntity, ArticleBlockModel>() {
    override fun map(block: BlockElementEntity?): ArticleBlockModel {
        val value = block?.value
        // Both the block and its value must be present. The value is read into a local val so that
        // the when below can smart-cast it.
        return if (block != null && value != null) {
            ArticleBlockModel(
                type = block.type,
                raw = block.raw,
                content = when (value) {
                    is LinkEntity -> linkMapper.convert(value)
                    is TextEntity -> textMapper.convert(value)
                    is CaptionEntity -> unknownMapper.convert(value)
                }
            )
        } else {
            // A null block, or a block without a value, yields a default block model rather than
            // null, so this map never returns null.
            ArticleBlockModel()
        }
    }
}
