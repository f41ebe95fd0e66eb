/*
 * Converts a TournamentEventEntity into a TournamentEvent through TournamentStandingMapping,
 * lending it the injected SummaryMapper for both logos. A null entity yields null.
 */
package app.mapper

import app.common.Mapper
import app.domain.TournamentEvent
import app.model.TournamentEventEntity

class TournamentStandingMapper(private val mapper: SummaryMapper) : Mapper<TournamentEventEntity, TournamentEvent>() {
  override fun mapNothing(event: TournamentEventEntity?): TournamentEvent? =
      event?.let { TournamentStandingMapping.map(it, mapper) }
}
