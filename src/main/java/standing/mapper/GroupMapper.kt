/*
 * Turns one nullable standing query result into a domain Group through toGroup, passing along the
 * injected TeamLineMapper; null input gives null.
 */
package standing.mapper

import app.auth.facebook.StandingGetByIdQuery
import base.BaseMapper as Mapper
import domain.Group

class GroupMapper(private val lineMapper: TeamLineMapper) : Mapper<
        StandingGetByIdQuery.TeamStanding?,
        Group?
        >() {

    override fun map(teamStanding: StandingGetByIdQuery.TeamStanding?): Group? {
        return teamStanding?.toGroup(lineMapper)
    }

}
