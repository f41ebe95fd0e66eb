/*
 * Builds a TournamentEventEntity from a non-null Event. The id and name are copied, and the home
 * and away badge logos are converted with the StatisticEntityMapper passed in.
 */
package app.mapper

import app.codec.SideFragment
import app.model.TournamentEventEntity

object TournamentLogoMapping {

  fun map(event: SideFragment.Event, logoMapper: StatisticEntityMapper): TournamentEventEntity {
        return mapInternal(event, logoMapper)
  }

  private fun mapInternal(event: SideFragment.Event, logoMapper: StatisticEntityMapper): TournamentEventEntity {
        // The home logo comes before the away logo, the same order in which
        // TournamentStandingMapping reads homeLogo and awayLogo.
        return TournamentEventEntity(
            event.id, event.name,
            logoMapper.convert(event.home.badge.logoFragment),
            logoMapper.convert(event.away.badge.logoFragment)
        )
  }
}
