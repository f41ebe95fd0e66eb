package app.mapper

import app.codec.Messages2
import app.model.ToughGuyEntity

object TeamStatisticMapping {

  fun map(footer: Messages2.Footer): ToughGuyEntity {
        return mapInternal(footer)
  }

  private fun mapInternal(footer: Messages2.Footer): ToughGuyEntity {
    // Name and score are copied in the same positions.
    return ToughGuyEntity(footer.name, footer.score)
  }
}
