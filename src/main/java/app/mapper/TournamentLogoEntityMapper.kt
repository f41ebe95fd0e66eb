package app.mapper

import app.codec.Version
import app.common.Mapper
import app.model.TournamentEventEntity

class TournamentLogoEntityMapper(private val logoMapper: StatisticEntityMapper) : Mapper<Version.Event, TournamentEventEntity>() {
  override fun mapNothing(event: Version.Event?): TournamentEventEntity? =
      event?.let { TournamentLogoMapping.map(it, logoMapper) }
}
