/*
 * Maps a nullable query Team to a domain Team with the three injected mappers for logo, kit and
 * lasts, and null input yields null.
 */
package standing.mapper

import app.codec.Team
import base.BaseMapper as Mapper
import domain.Team as DomainTeam

class TeamMapper(
    private val logoMapper: LogoMapper,
    private val kitMapper: KitMapper,
    private val lastMapper: LastMapper,
) : Mapper<Team?, DomainTeam?>() {

    override fun map(team: Team?): DomainTeam? {
        return team?.toTeam(logoMapper, kitMapper, lastMapper)
    }

}
