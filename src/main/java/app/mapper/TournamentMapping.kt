package app.mapper

import app.codec.Version
import app.model.TournamentEntity

object TournamentMapping {

  fun map(version: Version, logoMapper: TournamentLogoEntityMapper): TournamentEntity {
        return mapInternal(version, logoMapper)
  }

  private fun mapInternal(version: Version, logoMapper: TournamentLogoEntityMapper): TournamentEntity {
    // Only the version's event is kept, mapped through the logo mapper.
    return TournamentEntity(logoMapper.map(version.event))
  }
}
