package app.mapper

import app.codec.Version
import app.common.Mapper
import app.model.TournamentEntity

class TournamentEntityDataMapper(private val mapper: TournamentLogoEntityMapper) : Mapper<Version, TournamentEntity>() {
  /**
   * A null version maps to null; only its event is carried over.
   */
  override fun mapNothing(version: Version?): TournamentEntity? =
      version?.let { TournamentMapping.map(it, mapper) }
}
