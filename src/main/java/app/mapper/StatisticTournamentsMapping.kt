/*
 * Wraps a non-null Price's tournaments field, unchanged, in a TournamentsEntity for
 * StatisticTournamentsEntityMapper. map forwards to mapInternal.
 */
package app.mapper

import app.codec.TeamStatFragment
import app.model.TournamentsEntity

object StatisticTournamentsMapping {

  fun map(price: TeamStatFragment.Price): TournamentsEntity {
        return mapInternal(price)
  }

  private fun mapInternal(price: TeamStatFragment.Price): TournamentsEntity {
    return TournamentsEntity(price.tournaments)
  }
}
