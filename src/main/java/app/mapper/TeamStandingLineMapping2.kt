package app.mapper

import app.codec.Messages2
import app.model.TeamStandingLineEntity

object TeamStandingLineMapping2 {

  fun map(option: Messages2.Option): TeamStandingLineEntity {
        return mapInternal(option)
  }

  private fun mapInternal(option: Messages2.Option): TeamStandingLineEntity {
    // Name comes first here; the domain mapping reverses this order.
    return TeamStandingLineEntity(option.name, option.score)
  }
}
