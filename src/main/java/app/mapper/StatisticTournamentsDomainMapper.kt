/*
 * Converts a SeasonEntity into a Season through StatisticTournamentsMapping2, lending it the
 * injected tournaments and standing mappers. A null season yields null, and
 * CurrentSeasonEntityMapper uses this mapper for its season.
 */
package app.mapper

import app.common.Mapper
import app.domain.Season
import app.model.SeasonEntity

class StatisticTournamentsDomainMapper(
  private val statisticTournamentsMapper: TeamStandingDomainMapper,
  private val teamStandingMapper: TeamStandingEntityMapping
) : Mapper<SeasonEntity, Season>() {
  override fun mapNothing(season: SeasonEntity?): Season? =
      season?.let { StatisticTournamentsMapping2.map(it, statisticTournamentsMapper, teamStandingMapper) }
}
