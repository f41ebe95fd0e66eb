/*
 * Builds a domain Group from a query standing, keeping the season id and turning each of the
 * total, home and away row lists into domain team lines.
 */
package standing.mapper

import app.auth.facebook.StandingGetByIdQuery
import app.codec.TeamLine
import domain.Group
import domain.TeamLine as DomainTeamLine

fun StandingGetByIdQuery.TeamStanding.toGroup(lineMapper: TeamLineMapper): Group {
    return Group(
        seasonId = idSeason,
        total = total.toDomainTeamLines(lineMapper) { it?.fragments?.statTeamStandingLine },
        home = home.toDomainTeamLines(lineMapper) { it?.fragments?.statTeamStandingLine },
        away = away.toDomainTeamLines(lineMapper) { it?.fragments?.statTeamStandingLine },
    )
}

/**
 * The selector pulls the stat line fragment out of each row, so the three lists share one mapping
 * path.
 */
private fun <T> List<T?>.toDomainTeamLines(
    lineMapper: TeamLineMapper,
    selector: (T?) -> TeamLine?,
): List<DomainTeamLine> {
    // A row whose selector yields null is dropped before mapping, so three rows with one missing
    // fragment reach TeamLineMapper as two lines.
    return mapNotNull {
        selector(it)
    }.toList(lineMapper)
}

private fun List<TeamLine>.toList(
    lineMapper: TeamLineMapper
): List<DomainTeamLine> {
    return lineMapper.mapList(this)
}
