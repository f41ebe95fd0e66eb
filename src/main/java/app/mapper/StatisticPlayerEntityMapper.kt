/*
 * Builds a StatisticPlayerEntity from a TeamStatFragment.Note through StatisticPlayerMapping2,
 * which copies the note's value. A null note yields null.
 */
package app.mapper

import app.codec.TeamStatFragment
import app.common.Mapper
import app.model.StatisticPlayerEntity

class StatisticPlayerEntityMapper : Mapper<TeamStatFragment.Note, StatisticPlayerEntity>() {
  override fun mapNothing(note: TeamStatFragment.Note?): StatisticPlayerEntity? =
      note?.let { StatisticPlayerMapping2.map(it) }
}
