/*
 * Builds a StandingEntity from a TeamStatFragment.Reference through TeamStandingMapping, which
 * converts its match with the injected RosterEntryMapper. A null reference yields null.
 */
package app.mapper

import app.codec.TeamStatFragment
import app.common.Mapper
import app.model.StandingEntity

class TeamStandingEntityMapper(private val mapper: RosterEntryMapper) : Mapper<TeamStatFragment.Reference, StandingEntity>() {
  override fun mapNothing(standing: TeamStatFragment.Reference?): StandingEntity? =
      standing?.let { TeamStandingMapping.map(it, mapper) }
}
