package app.mapper

import app.codec.Messages2
import app.model.TournamentsEntity

object StatisticTournamentsMapping {

  fun map(price: Messages2.Price): TournamentsEntity {
        return mapInternal(price)
  }

  private fun mapInternal(price: Messages2.Price): TournamentsEntity {
    // Only the tournaments field of the price is used.
    return TournamentsEntity(price.tournaments)
  }
}
