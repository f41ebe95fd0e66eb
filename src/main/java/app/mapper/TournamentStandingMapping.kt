/*
 * Builds a TournamentEvent from a non-null TournamentEventEntity. The id and name are copied, and
 * homeLogo and awayLogo are converted separately with the SummaryMapper passed in; map forwards to
 * mapInternal.
 */
package app.mapper

import app.domain.TournamentEvent
import app.model.TournamentEventEntity

object TournamentStandingMapping {

  fun map(event: TournamentEventEntity, mapper: SummaryMapper): TournamentEvent {
        return mapInternal(event, mapper)
  }

  private fun mapInternal(event: TournamentEventEntity, mapper: SummaryMapper): TournamentEvent {
        return TournamentEvent(event.id, event.name, mapper.convert(event.homeLogo), mapper.convert(event.awayLogo))
  }
}
