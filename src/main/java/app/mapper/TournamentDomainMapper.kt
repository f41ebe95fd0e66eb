/*
 * Converts a TournamentEntity into a Tournament through TournamentDomainMapping, which maps its
 * event with the injected TournamentStandingMapper. A null entity yields null.
 */
package app.mapper

import app.common.Mapper
import app.domain.Tournament
import app.model.TournamentEntity

class TournamentDomainMapper(private val mapper: TournamentStandingMapper) : Mapper<TournamentEntity, Tournament>() {
  override fun mapNothing(tournament: TournamentEntity?): Tournament? =
      tournament?.let { TournamentDomainMapping.map(it, mapper) }
}
