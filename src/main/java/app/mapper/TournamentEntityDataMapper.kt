package app.mapper

import app.codec.SideFragment
import app.common.Mapper
import app.model.TournamentEntity

class TournamentEntityDataMapper(private val mapper: TournamentLogoEntityMapper) : Mapper<SideFragment, TournamentEntity>() {
  /**
   * A null side maps to null; only its event is carried over.
   */
  override fun mapNothing(side: SideFragment?): TournamentEntity? =
      side?.let { TournamentMapping.map(it, mapper) }
}
