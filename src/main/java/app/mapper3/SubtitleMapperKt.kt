/*
 * Copies a subtitle block's level and text into a SubtitleModel.
 */
package app.mapper3

import app.tag.model.SubtitleBlock
import model.SubtitleModel

fun SubtitleBlock.toSubtitleModel(): SubtitleModel = SubtitleModel(
  level = level,
  text = text
)
