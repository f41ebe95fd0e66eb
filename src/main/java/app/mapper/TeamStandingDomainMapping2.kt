/*
 * Builds a Standing from a non-null StandingEntity. Only the roster is read, and it is converted
 * with the RosterEntryViewMapper the caller passes in.
 */
package app.mapper

import app.domain.Standing
import app.model.StandingEntity

object TeamStandingDomainMapping2 {

  fun map(standing: StandingEntity, mapper: RosterEntryViewMapper): Standing {
        return mapInternal(standing, mapper)
  }

  private fun mapInternal(standing: StandingEntity, mapper: RosterEntryViewMapper): Standing {
    return Standing(mapper.convert(standing.roster))
  }
}
