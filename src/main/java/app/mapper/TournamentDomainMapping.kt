/*
 * Builds a Tournament from a non-null TournamentEntity. Only the event is read, and it is mapped
 * with the standing mapper passed in, through map and then mapInternal.
 */
package app.mapper

import app.domain.Tournament
import app.model.TournamentEntity

object TournamentDomainMapping {

  fun map(tournament: TournamentEntity, standingMapper: TournamentStandingMapper): Tournament {
    return mapInternal(tournament, standingMapper)
  }

  private fun mapInternal(tournament: TournamentEntity, standingMapper: TournamentStandingMapper): Tournament {
      return Tournament(standingMapper.map(tournament.event))
  }
}
