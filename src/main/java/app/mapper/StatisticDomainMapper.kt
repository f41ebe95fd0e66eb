/*
 * Converts a StatisticEntity into a Statistic that keeps the entity's type. The wrapped domain
 * value is chosen by the runtime class of the entity's value.
 */
package app.mapper

import app.common.Mapper
import app.domain.EmptyStatistic
import app.domain.Statistic
import app.model.StatisticEntity
import app.model.TopAssistsEntity
import app.model.TopScorerEntity
import app.model.ToughGuyEntity

class StatisticDomainMapper(
  private val statisticTopAssistsMapper: ScoreViewMapper,
  private val statisticTopScorerMapper: TopScorerDomainMapper,
  private val statisticToughGuyMapper: TeamStatisticDomainMapper
) : Mapper<StatisticEntity, Statistic>() {
  override fun mapNothing(statistic: StatisticEntity?): Statistic? {
      if (statistic == null) return null
      // A missing value ends mapping with null rather than an EmptyStatistic, so a StatisticEntity
      // without a value drops out entirely.
      val value = statistic.value ?: return null
      // Dispatch is by class. For example, a TopScorerEntity goes to the TopScorerDomainMapper,
      // and any class not listed becomes an EmptyStatistic.
      val mapped = when (value) {
        is TopAssistsEntity -> statisticTopAssistsMapper.convert(value)
        is TopScorerEntity -> statisticTopScorerMapper.convert(value)
        is ToughGuyEntity -> statisticToughGuyMapper.convert(value)
        else -> EmptyStatistic()
      }
      return Statistic(statistic.type, mapped)
  }
}
