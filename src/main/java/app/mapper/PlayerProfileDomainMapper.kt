/*
 * Converts a PlayerProfileEntity into a PlayerProfile by handing it to PlayerProfileDomainMapping
 * with three injected sub-mappers, one each for achievements, career and statistics. A null entity
 * yields null before any of them runs.
 */
package app.mapper

import app.common.Mapper
import app.domain.PlayerProfile
import app.model.PlayerProfileEntity

class PlayerProfileDomainMapper(
  private val achievementMapper: StatisticDomainMapper,
  private val careerMapper: PlayerStatisticsDomainMapper,
  private val statisticPlayerMapper: StatisticPlayerDomainMapper
) : Mapper<PlayerProfileEntity, PlayerProfile>() {
  override fun mapNothing(playerProfile: PlayerProfileEntity?): PlayerProfile? =
      playerProfile?.let { PlayerProfileDomainMapping.map(it, achievementMapper, careerMapper, statisticPlayerMapper) }
}
