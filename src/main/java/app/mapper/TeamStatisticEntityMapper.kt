/*
 * Builds a ToughGuyEntity from a TeamStatFragment.Footer through TeamStatisticMapping.
 * StatisticEntityDataMapper uses it for TOUGH_GUY, and null gives null.
 */
package app.mapper

import app.codec.TeamStatFragment
import app.common.Mapper
import app.model.ToughGuyEntity

class TeamStatisticEntityMapper : Mapper<TeamStatFragment.Footer, ToughGuyEntity>() {
  override fun mapNothing(footer: TeamStatFragment.Footer?): ToughGuyEntity? =
      footer?.let { TeamStatisticMapping.map(it) }
}
