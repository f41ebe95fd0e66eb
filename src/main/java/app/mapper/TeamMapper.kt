/*
 * Mapper adapter turning a Body into a Team, and a null Body yields null.
 */
package app.mapper

import app.base.Mapper
import app.codec.TeamStatFragment
import app.domain.Team

class TeamMapper : Mapper<TeamStatFragment.Body, Team>() {
    override fun mapItem(input: TeamStatFragment.Body?): Team? {
        return input?.toTeam()
    }
}
