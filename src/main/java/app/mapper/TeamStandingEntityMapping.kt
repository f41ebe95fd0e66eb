/*
 * Converts a TeamStandingEntity into a TeamStanding through the toListItem extension, passing it
 * the injected TeamStandingLineDomainMapper. A null entity stays null.
 */
package app.mapper

import app.common.Mapper
import app.domain.TeamStanding
import app.model.TeamStandingEntity

class TeamStandingEntityMapping(private val mapper: TeamStandingLineDomainMapper) : Mapper<TeamStandingEntity, TeamStanding>() {
    override fun mapNothing(entity: TeamStandingEntity?) = entity?.toListItem(mapper)
}
