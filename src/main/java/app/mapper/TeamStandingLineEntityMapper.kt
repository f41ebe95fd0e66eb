package app.mapper

import app.codec.Messages2
import app.common.Mapper
import app.model.TeamStandingLineEntity

class TeamStandingLineEntityMapper : Mapper<Messages2.Option, TeamStandingLineEntity>() {
  /**
   * A null option maps to null; name and score are copied.
   */
  override fun mapNothing(option: Messages2.Option?): TeamStandingLineEntity? =
      option?.let { TeamStandingLineMapping2.map(it) }
}
