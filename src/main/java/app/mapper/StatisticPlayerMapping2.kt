package app.mapper

import app.codec.Messages2
import app.model.StatisticPlayerEntity

object StatisticPlayerMapping2 {

  fun map(note: Messages2.Note): StatisticPlayerEntity {
        return mapInternal(note)
  }

  private fun mapInternal(note: Messages2.Note): StatisticPlayerEntity {
    // The note's value is the only field carried over.
    return StatisticPlayerEntity(note.value)
  }
}
