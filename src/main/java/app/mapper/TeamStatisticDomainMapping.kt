/*
 * Wraps a non-null TournamentsEntity's tournaments field, unchanged, in domain Tournaments.
 * TeamStandingDomainMapper calls this, and map forwards to mapInternal.
 */
package app.mapper

import app.domain.Tournaments
import app.model.TournamentsEntity

object TeamStatisticDomainMapping {

  fun map(tournaments: TournamentsEntity): Tournaments {
    return mapInternal(tournaments)
  }

  private fun mapInternal(tournaments: TournamentsEntity): Tournaments {
    return Tournaments(tournaments.tournaments)
  }
}
