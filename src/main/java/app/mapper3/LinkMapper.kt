package app.mapper3

import app.tag.model.PollOptionBlock
import base.BaseMapper as Mapper
import model.PollOption

/**
 * Converts a poll option block; a null input yields null.
 */
class LinkMapper : Mapper<PollOptionBlock, PollOption>() {
  override fun map(input: PollOptionBlock?): PollOption? {
    return input?.toPollOption()
  }

  /** A present option always maps (the blog post screen's vote answer). */
  @JvmName("mapOption")
  fun map(input: PollOptionBlock): PollOption = input.toPollOption()
}
