package app.mapper

import app.codec.Messages2
import app.common.Mapper
import app.model.StatisticPlayerEntity

class StatisticPlayerEntityMapper : Mapper<Messages2.Note, StatisticPlayerEntity>() {
  /**
   * A null note maps to null; only its value is kept.
   */
  override fun mapNothing(note: Messages2.Note?): StatisticPlayerEntity? =
      note?.let { StatisticPlayerMapping2.map(it) }
}
