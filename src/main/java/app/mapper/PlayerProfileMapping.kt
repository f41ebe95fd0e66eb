/*
 * Assembles a PlayerProfileEntity from a non-null Group2 using mappers supplied by the caller, so
 * the same object works with any mapper instances. map only forwards to mapInternal.
 */
package app.mapper

import app.codec.TeamStatFragment
import app.model.PlayerProfileEntity

object PlayerProfileMapping {

    fun map(
        group: TeamStatFragment.Group2,
        achievementMapper: StatisticEntityDataMapper,
        careerMapper: PlayerStatisticsEntityMapper,
        statisticPlayerMapper: StatisticPlayerEntityMapper
    ): PlayerProfileEntity {
        return mapInternal(group, achievementMapper, careerMapper, statisticPlayerMapper)
    }

    private fun mapInternal(
        group: TeamStatFragment.Group2,
        achievementMapper: StatisticEntityDataMapper,
        careerMapper: PlayerStatisticsEntityMapper,
        statisticPlayerMapper: StatisticPlayerEntityMapper
    ): PlayerProfileEntity {
        // Null entries are dropped from achievements before mapList sees them, so every attachment
        // it receives is non-null. Career and statistics go through map without any such
        // filtering.
        return PlayerProfileEntity(
            achievementMapper.mapList(group.achievements.filterNotNull()),
            careerMapper.map(group.career),
            statisticPlayerMapper.map(group.statistics)
        )
    }
}
