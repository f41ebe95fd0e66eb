/*
 * Maps a nullable query TeamLine to a domain TeamLine, handing its team reference to the injected
 * TeamMapper, and null gives null.
 */
package standing.mapper

import app.codec.TeamLine
import base.BaseMapper as Mapper
import domain.TeamLine as DomainTeamLine

class TeamLineMapper(private val teamMapper: TeamMapper) : Mapper<TeamLine?, DomainTeamLine?>() {

    override fun map(line: TeamLine?): DomainTeamLine? {
        return line?.toTeamLine(teamMapper)
    }

}
