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
}
