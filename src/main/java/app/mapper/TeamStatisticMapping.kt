/*
 * Copies a non-null Footer's name and score into a ToughGuyEntity. map forwards to mapInternal,
 * and no other footer field is read.
 */
package app.mapper

import app.codec.TeamStatFragment
import app.model.ToughGuyEntity

object TeamStatisticMapping {

  fun map(footer: TeamStatFragment.Footer): ToughGuyEntity {
        return mapInternal(footer)
  }

  private fun mapInternal(footer: TeamStatFragment.Footer): ToughGuyEntity {
    return ToughGuyEntity(footer.name, footer.score)
  }
}
