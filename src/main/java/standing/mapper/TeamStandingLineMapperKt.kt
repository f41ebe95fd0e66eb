/*
 * Copies every count, goal total, position and name of a domain TeamLine into a
 * TeamStandingLineModel and converts its team.
 */
package standing.mapper

import domain.TeamLine as DomainTeamLine
import etalon.sports.ru.standing.model.TeamModel
import etalon.sports.ru.standing.model.TeamStandingLineModel

fun DomainTeamLine.toTeamStandingLine(teamMapper: TeamModelMapper): TeamStandingLineModel {
    return TeamStandingLineModel(
        goalsAgainst = goalsAgainst,
        played = played,
        points = points,
        position = position,
        lost = lost,
        goalsFor = goalsFor,
        won = won,
        drawn = drawn,
        name = name,
        team = teamMapper.mapNonNull(team) as TeamModel,
    )
}
