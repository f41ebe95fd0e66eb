/*
 * Flattens the total standing lines of every season into one list of stored summary lines, ordered
 * by season and then by line; null lines are dropped.
 */
package summarymapper

import app.auth.facebook.MatchSummaryQuery
import etalon.tribuna.com.db_module.entity.match.summary.SummaryStatisticStandingLineEntity as Line

/** The standing lines of the match's season as the server gives them. */
class StatSeasonMapper {
    fun map(seasons: List<MatchSummaryQuery.Data.StatSeason>): List<Line> =
        seasons.flatMap { season -> season.teamStanding.total.filterNotNull() }.map {
            val line = it.fragments.statTeamStandingLine
            val team = line.teamRef.fragments.team
            // Only position, team name and logo, played, goals for and against, and points are
            // kept.
            Line(line.position, Line.Team(team.name, Line.Logo(team.logo?.url)), line.played, line.goalsFor, line.goalsAgainst, line.points)
        }
}
