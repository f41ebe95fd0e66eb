/*
 * Maps a team fragment to TeamInfo; a null input, or a missing main logo, gives null there.
 */
package datamapper

import app.codec.StatTeamChildFragment
import base.BaseMapper
import etalon.sports.ru.match.model.LogoModel
import team.TeamInfo

class TeamMapper : BaseMapper<StatTeamChildFragment, TeamInfo>() {
    override fun map(input: StatTeamChildFragment?) =
        input?.let { TeamInfo(it.id, it.name, it.logo?.main?.let(::LogoModel)) }
}
