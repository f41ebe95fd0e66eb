package app.mapper

import app.domain.PlayerStatistics
import app.model.PlayerStatisticsEntity

object StatisticDomainMapping {

    fun map(playerStatistics: PlayerStatisticsEntity, mapper: MatchViewMapper): PlayerStatistics {
        return mapInternal(playerStatistics, mapper)
    }

    private fun mapInternal(playerStatistics: PlayerStatisticsEntity, mapper: MatchViewMapper): PlayerStatistics {
        // The domain object is built from the mapped match alone.
        return PlayerStatistics(mapper.map(playerStatistics.match))
    }
}
