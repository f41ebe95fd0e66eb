/*
 * Turns a StatisticPlayerEntity into a StatisticPlayer, or null for null, by copying its value
 * through StatisticPlayerDomainMapping.
 */
package app.mapper

import app.common.Mapper
import app.domain.StatisticPlayer
import app.model.StatisticPlayerEntity

class StatisticPlayerDomainMapper : Mapper<StatisticPlayerEntity, StatisticPlayer>() {
  override fun mapNothing(entity: StatisticPlayerEntity?): StatisticPlayer? =
      entity?.let { StatisticPlayerDomainMapping.map(it) }
}
