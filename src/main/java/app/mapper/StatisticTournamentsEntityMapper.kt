/*
 * Builds a TournamentsEntity from a TeamStatFragment.Price, or null for null, by copying its
 * tournaments through StatisticTournamentsMapping.
 */
package app.mapper

import app.codec.TeamStatFragment
import app.common.Mapper
import app.model.TournamentsEntity

class StatisticTournamentsEntityMapper : Mapper<TeamStatFragment.Price, TournamentsEntity>() {
  override fun mapNothing(price: TeamStatFragment.Price?): TournamentsEntity? =
      price?.let { StatisticTournamentsMapping.map(it) }
}
