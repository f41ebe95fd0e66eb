/*
 * Maps a nullable domain Team to a UI TeamModel, with LogoModelMapper serving both logo and kit
 * and LastModelMapper the lasts; null stays null.
 */
package standing.mapper

import base.BaseMapper as Mapper
import domain.Team as DomainTeam
import etalon.sports.ru.standing.model.TeamModel

class TeamModelMapper(
    private val logoMapper: LogoModelMapper,
    private val lastMapper: LastModelMapper,
) : Mapper<DomainTeam?, TeamModel?>() {

    override fun map(team: DomainTeam?): TeamModel? {
        return team?.toTeamModel(logoMapper, lastMapper)
    }

}
