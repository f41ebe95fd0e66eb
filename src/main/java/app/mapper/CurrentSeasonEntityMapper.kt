/*
 * Turns a CurrentSeasonEntity into a CurrentSeason, or null for null. The scope is kept as it is,
 * and the season is converted with the injected StatisticTournamentsDomainMapper.
 */
package app.mapper

import app.common.Mapper
import app.domain.CurrentSeason
import app.model.CurrentSeasonEntity

class CurrentSeasonEntityMapper(private val mapper: StatisticTournamentsDomainMapper) : Mapper<CurrentSeasonEntity, CurrentSeason>() {
  override fun mapNothing(entity: CurrentSeasonEntity?): CurrentSeason? =
      entity?.let { CurrentSeason(it.scope, mapper.map(it.season)) }
}
