package app.mapper

import app.codec.Messages2
import app.common.Mapper
import app.model.SeasonEntity

class SeasonEntityDataMapper(
  private val statisticTournamentsEntityDataMapper: StatisticTournamentsEntityMapper,
  private val teamStandingEntityDataMapper: TeamStandingEntityDataMapper
) : Mapper<Messages2.Tag, SeasonEntity>() {
  /**
   * A null tag maps to null; tournaments and standing are handled by the injected mappers.
   */
  override fun mapNothing(tag: Messages2.Tag?): SeasonEntity? =
      tag?.let { SeasonEntityMapping.map(it, statisticTournamentsEntityDataMapper, teamStandingEntityDataMapper) }
}
