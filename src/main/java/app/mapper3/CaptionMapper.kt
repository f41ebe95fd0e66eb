/*
 * Null-tolerant mapper for captions: a null entity gives null, and any other entity goes through
 * toCaption.
 */
package app.mapper3

import app.tag.model.CaptionEntity
import base.BaseMapper
import model.CaptionModel

class CaptionMapper : BaseMapper<CaptionEntity, CaptionModel>() {
    override fun map(caption: CaptionEntity?): CaptionModel? = caption?.toCaption()
}
