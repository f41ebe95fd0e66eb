/*
 * Maps a nullable team logo to a domain Logo and returns null for null.
 */
package standing.mapper

import app.codec.Team
import base.BaseMapper as Mapper
import domain.Logo

class LogoMapper : Mapper<Team.Logo?, Logo?>() {

    override fun map(logo: Team.Logo?): Logo? {
        return logo?.toLogo()
    }

}
