package app.mapper

import app.codec.Version
import app.model.TournamentEventEntity

object TournamentLogoMapping {

  fun map(event: Version.Event, logoMapper: StatisticEntityMapper): TournamentEventEntity {
        return mapInternal(event, logoMapper)
  }

  private fun mapInternal(event: Version.Event, logoMapper: StatisticEntityMapper): TournamentEventEntity {
        // The home badge comes before the away badge. Swapping them would swap the logos, since
        // the constructor is positional.
        return TournamentEventEntity(
            event.id, event.name,
            logoMapper.convert(event.home.badge.signature),
            logoMapper.convert(event.away.badge.signature)
        )
  }
}
