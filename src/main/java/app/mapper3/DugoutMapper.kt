/*
 * Adapts DugoutBlock to DugoutModel as a mapper, returning null for a null block.
 */
package app.mapper3

import app.tag.model.DugoutBlock
import base.BaseMapper as Mapper
import model.DugoutModel

class DugoutMapper : Mapper<DugoutBlock, DugoutModel>() {
  override fun map(input: DugoutBlock?): DugoutModel? {
    return input?.toDugoutModel()
  }
}
