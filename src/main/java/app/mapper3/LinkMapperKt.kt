/*
 * Copies a poll option block's id, title, percentage, vote count and color into a PollOption
 * model.
 */
package app.mapper3

import app.tag.model.PollOptionBlock
import model.PollOption

fun PollOptionBlock.toPollOption(): PollOption {
  return toPollOptionInternal()
}

private fun PollOptionBlock.toPollOptionInternal(): PollOption = PollOption(
  id = id,
  title = title,
  percentage = percentage,
  votes = votes,
  color = color
)
