/*
 * Turns a TeamStandingLineEntity into a TeamStandingLine through TeamStandingLineDomainMapping,
 * which copies score and name. A null line maps to null.
 */
package app.mapper

import app.common.Mapper
import app.domain.TeamStandingLine
import app.model.TeamStandingLineEntity

class TeamStandingLineDomainMapper : Mapper<TeamStandingLineEntity, TeamStandingLine>() {
  override fun mapNothing(line: TeamStandingLineEntity?): TeamStandingLine? =
      line?.let { TeamStandingLineDomainMapping.map(it) }
}
