/*
 * Wraps a non-null StatisticPlayerEntity's value, unchanged, in a StatisticPlayer. map only
 * forwards to mapInternal, which needs no other mapper.
 */
package app.mapper

import app.domain.StatisticPlayer
import app.model.StatisticPlayerEntity

object StatisticPlayerDomainMapping {

  fun map(entity: StatisticPlayerEntity): StatisticPlayer {
        return mapInternal(entity)
  }

  private fun mapInternal(entity: StatisticPlayerEntity): StatisticPlayer {
        return StatisticPlayer(entity.value)
  }
}
