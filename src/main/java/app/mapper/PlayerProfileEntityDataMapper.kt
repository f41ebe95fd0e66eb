/*
 * Builds a PlayerProfileEntity from a TeamStatFragment.Group2 by handing it to
 * PlayerProfileMapping with the injected achievement, career and statistic mappers. A null group
 * maps to null before any of them runs.
 */
package app.mapper

import app.codec.TeamStatFragment
import app.common.Mapper
import app.model.PlayerProfileEntity

class PlayerProfileEntityDataMapper(
  private val achievementEntityDataMapper: StatisticEntityDataMapper,
  private val careerEntityDataMapper: PlayerStatisticsEntityMapper,
  private val statisticPlayerEntityDataMapper: StatisticPlayerEntityMapper
) : Mapper<TeamStatFragment.Group2, PlayerProfileEntity>() {
  override fun mapNothing(group: TeamStatFragment.Group2?): PlayerProfileEntity? =
      group?.let { PlayerProfileMapping.map(it, achievementEntityDataMapper, careerEntityDataMapper, statisticPlayerEntityDataMapper) }
}
