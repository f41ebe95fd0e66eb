/*
 * Turns a PlayerStatisticsEntity into PlayerStatistics, or null for null, through
 * StatisticDomainMapping, which converts its match with the injected MatchViewMapper.
 */
package app.mapper

import app.common.Mapper
import app.domain.PlayerStatistics
import app.model.PlayerStatisticsEntity

class PlayerStatisticsDomainMapper(
  private val mapper: MatchViewMapper
) : Mapper<PlayerStatisticsEntity, PlayerStatistics>() {
  override fun mapNothing(playerStatistics: PlayerStatisticsEntity?): PlayerStatistics? =
      playerStatistics?.let { StatisticDomainMapping.map(it, mapper) }
}
