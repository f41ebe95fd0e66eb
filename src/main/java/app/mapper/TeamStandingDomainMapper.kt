/*
 * Turns a TournamentsEntity into domain Tournaments, or null for null, through
 * TeamStatisticDomainMapping, which copies its tournaments field.
 */
package app.mapper

import app.common.Mapper
import app.domain.Tournaments
import app.model.TournamentsEntity

class TeamStandingDomainMapper : Mapper<TournamentsEntity, Tournaments>() {
  override fun mapNothing(tournaments: TournamentsEntity?): Tournaments? =
      tournaments?.let { TeamStatisticDomainMapping.map(it) }
}
