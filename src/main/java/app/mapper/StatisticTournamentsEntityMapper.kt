package app.mapper

import app.codec.Messages2
import app.common.Mapper
import app.model.TournamentsEntity

class StatisticTournamentsEntityMapper : Mapper<Messages2.Price, TournamentsEntity>() {
  /**
   * A null price maps to null; only its tournaments are kept.
   */
  override fun mapNothing(price: Messages2.Price?): TournamentsEntity? =
      price?.let { StatisticTournamentsMapping.map(it) }
}
