package app.mapper

import app.codec.SideFragment
import app.model.TournamentEntity

object TournamentMapping {

  fun map(side: SideFragment, logoMapper: TournamentLogoEntityMapper): TournamentEntity {
        return mapInternal(side, logoMapper)
  }

  private fun mapInternal(side: SideFragment, logoMapper: TournamentLogoEntityMapper): TournamentEntity {
    // Only the side's event is kept, mapped through the logo mapper.
    return TournamentEntity(logoMapper.map(side.event))
  }
}
