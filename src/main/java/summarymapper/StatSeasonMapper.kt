package summarymapper

import app.auth.facebook.MatchSummaryQuery
import details.SummaryStandingLine

/** The standing lines of the match's season as the server gives them. */
class StatSeasonMapper {
    fun map(seasons: List<MatchSummaryQuery.Data.StatSeason>): List<SummaryStandingLine> =
        seasons.flatMap { season -> season.teamStanding.total.filterNotNull() }.map {
            val line = it.fragments.statTeamStandingLine
            val team = line.teamRef.fragments.team
            SummaryStandingLine(line.position, team.name, team.logo?.url, line.played, line.goalsFor, line.goalsAgainst, line.points)
        }
}
