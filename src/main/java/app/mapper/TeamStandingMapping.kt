/*
 * Builds a StandingEntity from a non-null Reference. Only its match is read, converted with the
 * RosterEntryMapper passed in and stored as the entity's single argument.
 */
package app.mapper

import app.codec.TeamStatFragment
import app.model.StandingEntity

object TeamStandingMapping {

  fun map(standing: TeamStatFragment.Reference, mapper: RosterEntryMapper): StandingEntity {
        return mapInternal(standing, mapper)
  }

  private fun mapInternal(standing: TeamStatFragment.Reference, mapper: RosterEntryMapper): StandingEntity {
    return StandingEntity(mapper.convert(standing.match))
  }
}
