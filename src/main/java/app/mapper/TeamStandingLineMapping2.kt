/*
 * Copies a non-null Option's name and score, in that order, into a TeamStandingLineEntity. map
 * forwards to mapInternal, and no other field is read.
 */
package app.mapper

import app.codec.TeamStatFragment
import app.model.TeamStandingLineEntity

object TeamStandingLineMapping2 {

  fun map(option: TeamStatFragment.Option): TeamStandingLineEntity {
        return mapInternal(option)
  }

  private fun mapInternal(option: TeamStatFragment.Option): TeamStandingLineEntity {
    return TeamStandingLineEntity(option.name, option.score)
  }
}
