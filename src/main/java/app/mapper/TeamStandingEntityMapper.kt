package app.mapper

import app.codec.Messages2
import app.common.Mapper
import app.model.StandingEntity

class TeamStandingEntityMapper(private val mapper: RosterEntryMapper) : Mapper<Messages2.Reference, StandingEntity>() {
  /**
   * A null standing maps to null; its lines go through the roster mapper.
   */
  override fun mapNothing(standing: Messages2.Reference?): StandingEntity? =
      standing?.let { TeamStandingMapping.map(it, mapper) }
}
