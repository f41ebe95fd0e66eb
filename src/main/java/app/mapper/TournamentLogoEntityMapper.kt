/*
 * Builds a TournamentEventEntity from a SideFragment.Event through TournamentLogoMapping, lending
 * it the injected StatisticEntityMapper for both logos. A null event yields null.
 */
package app.mapper

import app.codec.SideFragment
import app.common.Mapper
import app.model.TournamentEventEntity

class TournamentLogoEntityMapper(private val logoMapper: StatisticEntityMapper) : Mapper<SideFragment.Event, TournamentEventEntity>() {
  override fun mapNothing(event: SideFragment.Event?): TournamentEventEntity? =
      event?.let { TournamentLogoMapping.map(it, logoMapper) }
}
