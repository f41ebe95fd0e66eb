/*
 * Converts a domain Group into a UI Standing, keeping the season id and turning the total, home
 * and away lists into mutable lists of TeamStandingLineModel through one shared
 * TeamStandingLineMapper.
 */
package standing.mapper

import domain.Group
import domain.TeamLine as DomainTeamLine
import etalon.sports.ru.standing.model.TeamStandingLineModel
import ui.Standing

fun Group.toStanding(lineMapper: TeamStandingLineMapper): Standing {
    return Standing(
        seasonId = seasonId,
        total = total.toTotal(lineMapper).toMutableList(),
        home = home.toHome(lineMapper).toMutableList(),
        away = away.toAway(lineMapper).toMutableList()
    )
}

/**
 * toTotal, toHome and toAway each make the same mapList call and differ only in name, so a change
 * to one leaves the other two untouched.
 */
private fun List<DomainTeamLine>.toTotal(lineMapper: TeamStandingLineMapper): List<TeamStandingLineModel> {
    return lineMapper.mapList(this)
}

private fun List<DomainTeamLine>.toHome(lineMapper: TeamStandingLineMapper): List<TeamStandingLineModel> {
    return lineMapper.mapList(this)
}

private fun List<DomainTeamLine>.toAway(lineMapper: TeamStandingLineMapper): List<TeamStandingLineModel> {
    return lineMapper.mapList(this)
}
