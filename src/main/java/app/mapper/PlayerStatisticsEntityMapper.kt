package app.mapper

import app.codec.Messages2
import app.common.Mapper
import app.model.PlayerStatisticsEntity

class PlayerStatisticsEntityMapper(private val mapper: MatchMapper) : Mapper<Messages2.Contact, PlayerStatisticsEntity>() {
  /**
   * A null contact maps to null; only its match is mapped further.
   */
  override fun mapNothing(contact: Messages2.Contact?): PlayerStatisticsEntity? =
      contact?.let { StatisticPlayerMapping.map(it, mapper) }
}
