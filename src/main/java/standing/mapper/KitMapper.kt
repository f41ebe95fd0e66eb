/*
 * Maps a nullable team kit to a domain Logo, and null stays null.
 */
package standing.mapper

import app.codec.Team
import base.BaseMapper as Mapper
import domain.Logo

class KitMapper : Mapper<Team.Kit?, Logo?>() {

    override fun map(kit: Team.Kit?): Logo? {
        return kit?.toKit()
    }

}
