package app.mapper

import app.codec.Messages2
import app.common.Mapper
import app.model.TeamStandingEntity

class TeamStandingEntityDataMapper(private val teamStandingLineEntityDataMapper: TeamStandingLineEntityMapper) : Mapper<Messages2.Link, TeamStandingEntity>() {
  /**
   * A null reference maps to null; null lines are dropped before each line is mapped.
   */
  override fun mapNothing(reference: Messages2.Link?): TeamStandingEntity? =
      reference?.let { TeamStandingLineMapping.map(it, teamStandingLineEntityDataMapper) }
}
