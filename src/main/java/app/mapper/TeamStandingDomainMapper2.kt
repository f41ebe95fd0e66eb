/*
 * Converts a StandingEntity into a Standing through TeamStandingDomainMapping2, which converts the
 * entity's roster with the injected RosterEntryViewMapper. A null entity yields null.
 */
package app.mapper

import app.common.Mapper
import app.domain.Standing
import app.model.StandingEntity

class TeamStandingDomainMapper2(private val mapper: RosterEntryViewMapper) : Mapper<StandingEntity, Standing>() {
  override fun mapNothing(standing: StandingEntity?): Standing? =
      standing?.let { TeamStandingDomainMapping2.map(it, mapper) }
}
