/*
 * Builds a TeamStandingLineEntity from a TeamStatFragment.Option by copying name and score through
 * TeamStandingLineMapping2. A null option maps to null.
 */
package app.mapper

import app.codec.TeamStatFragment
import app.common.Mapper
import app.model.TeamStandingLineEntity

class TeamStandingLineEntityMapper : Mapper<TeamStatFragment.Option, TeamStandingLineEntity>() {
  override fun mapNothing(option: TeamStatFragment.Option?): TeamStandingLineEntity? =
      option?.let { TeamStandingLineMapping2.map(it) }
}
