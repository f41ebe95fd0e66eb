/*
 * Copies a query TeamLine's name, match counts, goals and position into a domain TeamLine and maps
 * its team reference fragment through TeamMapper.
 */
package standing.mapper

import app.codec.Team
import app.codec.TeamLine
import domain.Team as DomainTeam
import domain.TeamLine as DomainTeamLine

fun TeamLine.toTeamLine(teamMapper: TeamMapper): DomainTeamLine {
    return DomainTeamLine(
        name = name,
        points = points,
        won = won,
        drawn = drawn,
        played = played,
        lost = lost,
        goalsFor = goalsFor,
        goalsAgainst = goalsAgainst,
        position = position,
        team = teamRef.fragments.team.toTeam(teamMapper),
    )
}

/**
 * The receiver is nullable and null handling is left to mapItem, so the domain line's team may be
 * null.
 */
private fun Team?.toTeam(teamMapper: TeamMapper): DomainTeam? {
    return teamMapper.mapItem(this)
}
