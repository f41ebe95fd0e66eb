/*
 * Adapts SubtitleBlock to SubtitleModel as a mapper; a null block yields null.
 */
package app.mapper3

import app.tag.model.SubtitleBlock
import base.BaseMapper as Mapper
import model.SubtitleModel

class SubtitleMapper : Mapper<SubtitleBlock, SubtitleModel>() {
  override fun map(input: SubtitleBlock?): SubtitleModel? {
    return input?.toSubtitleModel()
  }
}
