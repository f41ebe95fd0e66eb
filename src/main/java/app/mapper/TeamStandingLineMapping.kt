package app.mapper

import app.codec.Messages2
import app.model.TeamStandingEntity

object TeamStandingLineMapping {

  fun map(reference: Messages2.Link, lineMapper: TeamStandingLineEntityMapper): TeamStandingEntity {
        return mapInternal(reference, lineMapper)
  }

  private fun mapInternal(reference: Messages2.Link, lineMapper: TeamStandingLineEntityMapper): TeamStandingEntity {
    // Null lines are filtered out first, so the result may hold fewer entries than the source.
    return TeamStandingEntity(lineMapper.mapList(reference.lines.filterNotNull()))
  }
}
