/*
 * Wraps the ListBlock-to-ListModel extension as a mapper; a null block maps to null.
 */
package app.mapper3

import app.tag.model.ListBlock
import base.BaseMapper as Mapper
import model.ListModel

class BulletMapper(
  private val paragraphMapper: ParagraphMapper
) : Mapper<ListBlock, ListModel>() {
  override fun map(input: ListBlock?): ListModel? = input?.toListModel(paragraphMapper)
}
