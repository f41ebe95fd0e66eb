/*
 * Builds a DugoutModel from a DugoutBlock; the block's body becomes the model's content.
 */
package app.mapper3

import app.tag.model.DugoutBlock
import model.DugoutModel

fun DugoutBlock.toDugoutModel(): DugoutModel {
  return toDugoutModelInternal()
}

private fun DugoutBlock.toDugoutModelInternal(): DugoutModel = DugoutModel(
  title = title,
  content = body,
  label = label
)
