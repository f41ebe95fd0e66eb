/*
 * Maps a TeamStatFragment.Tag to a SeasonEntity through SeasonEntityMapping, lending it the
 * injected tournaments and standing mappers. A null tag returns null, and
 * CurrentSeasonDomainMapper uses this mapper for its season.
 */
package app.mapper

import app.codec.TeamStatFragment
import app.common.Mapper
import app.model.SeasonEntity

class SeasonEntityDataMapper(
  private val statisticTournamentsEntityDataMapper: StatisticTournamentsEntityMapper,
  private val teamStandingEntityDataMapper: TeamStandingEntityDataMapper
) : Mapper<TeamStatFragment.Tag, SeasonEntity>() {
  override fun mapNothing(tag: TeamStatFragment.Tag?): SeasonEntity? =
      tag?.let { SeasonEntityMapping.map(it, statisticTournamentsEntityDataMapper, teamStandingEntityDataMapper) }
}
