/*
 * Builds a StatisticEntity from a TeamStatFragment.Attachment. The attachment's StatisticType
 * decides which part of its document is read, and the same type's name decides the entity's
 * Category.
 */
package app.mapper

import app.codec.TeamStatFragment
import app.common.Mapper
import app.constants.Category
import app.model.EmptyStatisticEntity
import app.model.StatisticEntity
import app.types.StatisticType

class StatisticEntityDataMapper(
  private val statisticTopAssistsMapper: ScoreMapper,
  private val statisticTopScorerMapper: TeamMapper,
  private val statisticToughGuyMapper: TeamStatisticEntityMapper
) : Mapper<TeamStatFragment.Attachment, StatisticEntity>() {
  /**
   * This mapper never returns null, unlike the others here. A null attachment still yields a
   * StatisticEntity whose value is an EmptyStatisticEntity.
   */
  override fun mapNothing(attachment: TeamStatFragment.Attachment?): StatisticEntity? {
      val document = attachment?.document
      // Each type reads its own document part: TOP_SCORER reads the body, TOP_ASSIST the header
      // and TOUGH_GUY the footer. A missing document or part falls back to EmptyStatisticEntity,
      // as does any other type.
      val value = when (attachment?.type) {
        StatisticType.TOP_SCORER -> document?.body?.let { statisticTopScorerMapper.convert(it) } ?: EmptyStatisticEntity()
        StatisticType.TOP_ASSIST -> document?.header?.let { statisticTopAssistsMapper.convert(it) } ?: EmptyStatisticEntity()
        StatisticType.TOUGH_GUY -> document?.footer?.let { statisticToughGuyMapper.convert(it) } ?: EmptyStatisticEntity()
        else -> EmptyStatisticEntity()
      }
      // Types without a matching category fall back to UNKNOWN
      val type = runCatching { Category.valueOf(attachment?.type?.name ?: "") }.getOrDefault(Category.UNKNOWN)
      // The value and the category are chosen independently. For example, a TOP_SCORER attachment
      // with no body still keeps the category found for its type name, with an empty value.
      return StatisticEntity(type, value)
  }
}
