/*
 * Copies a non-null ToughGuyEntity's name and score into a ToughGuy. TeamStatisticDomainMapper
 * calls this, and map forwards to mapInternal.
 */
package app.mapper

import app.domain.ToughGuy
import app.model.ToughGuyEntity

object TeamStandingDomainMapping {

  fun map(toughGuy: ToughGuyEntity): ToughGuy {
        return mapInternal(toughGuy)
  }

  private fun mapInternal(toughGuy: ToughGuyEntity): ToughGuy {
    return ToughGuy(toughGuy.name, toughGuy.score)
  }
}
