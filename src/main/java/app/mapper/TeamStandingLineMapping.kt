/*
 * Builds a TeamStandingEntity from a non-null Link for TeamStandingEntityDataMapper; map forwards
 * to mapInternal.
 */
package app.mapper

import app.codec.TeamStatFragment
import app.model.TeamStandingEntity

object TeamStandingLineMapping {

  fun map(reference: TeamStatFragment.Link, lineMapper: TeamStandingLineEntityMapper): TeamStandingEntity {
        return mapInternal(reference, lineMapper)
  }

  private fun mapInternal(reference: TeamStatFragment.Link, lineMapper: TeamStandingLineEntityMapper): TeamStandingEntity {
    // Null lines are filtered out before mapList runs, so a link whose lines are all null hands
    // the line mapper an empty list.
    return TeamStandingEntity(lineMapper.mapList(reference.lines.filterNotNull()))
  }
}
