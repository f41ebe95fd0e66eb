/*
 * Turns a ToughGuyEntity into a ToughGuy through TeamStandingDomainMapping, which copies name and
 * score. Null maps to null.
 */
package app.mapper

import app.common.Mapper
import app.domain.ToughGuy
import app.model.ToughGuyEntity

class TeamStatisticDomainMapper : Mapper<ToughGuyEntity, ToughGuy>() {
  override fun mapNothing(toughGuy: ToughGuyEntity?): ToughGuy? =
      toughGuy?.let { TeamStandingDomainMapping.map(it) }
}
