/*
 * Copies type and style, and maps the list items through paragraphMapper.mapList.
 */
package app.mapper3

import app.tag.model.ListBlock
import model.ListModel

fun ListBlock.toListModel(paragraphMapper: ParagraphMapper): ListModel = ListModel(
  type = type,
  style = style,
  items = paragraphMapper.mapList(items),
)
