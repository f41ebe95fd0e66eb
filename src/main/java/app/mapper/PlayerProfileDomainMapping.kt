/*
 * Assembles a PlayerProfile from a non-null PlayerProfileEntity, using the sub-mappers the caller
 * passes in. map only forwards to mapInternal, and the object keeps no state of its own.
 */
package app.mapper

import app.domain.PlayerProfile
import app.model.PlayerProfileEntity

object PlayerProfileDomainMapping {

    fun map(
        playerProfile: PlayerProfileEntity,
        achievementMapper: StatisticDomainMapper,
        careerMapper: PlayerStatisticsDomainMapper,
        playerMapper: StatisticPlayerDomainMapper
    ): PlayerProfile {
        return mapInternal(playerProfile, achievementMapper, careerMapper, playerMapper)
    }

    private fun mapInternal(
        playerProfile: PlayerProfileEntity,
        achievementMapper: StatisticDomainMapper,
        careerMapper: PlayerStatisticsDomainMapper,
        playerMapper: StatisticPlayerDomainMapper
    ): PlayerProfile {
        // Achievements are mapped as a whole list with mapList, while career and statistics are
        // single values mapped with map. The three results are passed by position in this order.
        return PlayerProfile(
            achievementMapper.mapList(playerProfile.achievements),
            careerMapper.map(playerProfile.career),
            playerMapper.map(playerProfile.statistics)
        )
    }
}
