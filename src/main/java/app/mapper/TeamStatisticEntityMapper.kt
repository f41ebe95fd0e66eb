package app.mapper

import app.codec.Messages2
import app.common.Mapper
import app.model.ToughGuyEntity

class TeamStatisticEntityMapper : Mapper<Messages2.Footer, ToughGuyEntity>() {
  /**
   * A null footer maps to null; otherwise name and score are copied.
   */
  override fun mapNothing(footer: Messages2.Footer?): ToughGuyEntity? =
      footer?.let { TeamStatisticMapping.map(it) }
}
