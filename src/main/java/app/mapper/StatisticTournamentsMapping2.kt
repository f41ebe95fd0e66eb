/*
 * Mirrors SeasonEntityMapping one layer up by building a domain Season from a non-null
 * SeasonEntity. The id and name are copied, and the tournaments and standing are converted with
 * the two mappers passed in; map forwards to mapInternal.
 */
package app.mapper

import app.domain.Season
import app.model.SeasonEntity

object StatisticTournamentsMapping2 {

  fun map(
    season: SeasonEntity,
    tournamentsMapper: TeamStandingDomainMapper,
    standingMapper: TeamStandingEntityMapping
  ): Season {
        return mapInternal(season, tournamentsMapper, standingMapper)
  }

  private fun mapInternal(
      season: SeasonEntity,
      tournamentsMapper: TeamStandingDomainMapper,
      standingMapper: TeamStandingEntityMapping
  ): Season {
      return Season(
          season.id, season.name,
          tournamentsMapper.convert(season.tournaments),
          standingMapper.convert(season.standing)
      )
  }
}
