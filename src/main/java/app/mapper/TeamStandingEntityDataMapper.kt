/*
 * Builds a TeamStandingEntity from a TeamStatFragment.Link by having TeamStandingLineMapping map
 * its lines with the injected line mapper. A null link returns null, and SeasonEntityMapping uses
 * this mapper for standings.
 */
package app.mapper

import app.codec.TeamStatFragment
import app.common.Mapper
import app.model.TeamStandingEntity

class TeamStandingEntityDataMapper(private val teamStandingLineEntityDataMapper: TeamStandingLineEntityMapper) : Mapper<TeamStatFragment.Link, TeamStandingEntity>() {
  override fun mapNothing(reference: TeamStatFragment.Link?): TeamStandingEntity? =
      reference?.let { TeamStandingLineMapping.map(it, teamStandingLineEntityDataMapper) }
}
