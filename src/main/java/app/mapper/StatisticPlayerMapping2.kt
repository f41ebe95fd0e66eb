/*
 * Copies a non-null Note's value into a StatisticPlayerEntity for StatisticPlayerEntityMapper. map
 * forwards to mapInternal, and no other field is read.
 */
package app.mapper

import app.codec.TeamStatFragment
import app.model.StatisticPlayerEntity

object StatisticPlayerMapping2 {

  fun map(note: TeamStatFragment.Note): StatisticPlayerEntity {
        return mapInternal(note)
  }

  private fun mapInternal(note: TeamStatFragment.Note): StatisticPlayerEntity {
    return StatisticPlayerEntity(note.value)
  }
}
