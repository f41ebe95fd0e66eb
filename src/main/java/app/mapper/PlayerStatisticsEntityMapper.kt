/*
 * Builds a PlayerStatisticsEntity from a TeamStatFragment.Contact, or null for null.
 * StatisticPlayerMapping maps the contact's match with the injected MatchMapper.
 */
package app.mapper

import app.codec.TeamStatFragment
import app.common.Mapper
import app.model.PlayerStatisticsEntity

class PlayerStatisticsEntityMapper(private val mapper: MatchMapper) : Mapper<TeamStatFragment.Contact, PlayerStatisticsEntity>() {
  override fun mapNothing(contact: TeamStatFragment.Contact?): PlayerStatisticsEntity? =
      contact?.let { StatisticPlayerMapping.map(it, mapper) }
}
