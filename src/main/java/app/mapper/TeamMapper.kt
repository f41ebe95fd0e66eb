package app.mapper

import app.base.Mapper
import app.codec.Messages2
import app.domain.Team

class TeamMapper : Mapper<Messages2.Body, Team>() {
    /**
     * A null body yields null; otherwise a Team wraps its value.
     */
    override fun mapItem(input: Messages2.Body?): Team? {
        return input?.toTeam()
    }
}
