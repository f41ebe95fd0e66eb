/*
 * Maps a nullable domain TeamLine to a TeamStandingLineModel for the standings UI, converting its
 * team with TeamModelMapper, and a null line yields null.
 */
package standing.mapper

import base.BaseMapper as Mapper
import domain.TeamLine as DomainTeamLine
import etalon.sports.ru.standing.model.TeamStandingLineModel

class TeamStandingLineMapper(private val teamMapper: TeamModelMapper) : Mapper<
        DomainTeamLine?,
        TeamStandingLineModel?
        >() {

    override fun map(line: DomainTeamLine?): TeamStandingLineModel? {
        return line?.toTeamStandingLine(teamMapper)
    }

}
