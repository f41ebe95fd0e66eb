/*
 * Maps a nullable query Last to a domain Last, passing null through unchanged.
 */
package standing.mapper

import app.codec.Team
import base.BaseMapper as Mapper
import domain.Last

class LastMapper : Mapper<Team.Last?, Last?>() {

    override fun map(last: Team.Last?): Last? {
        return last?.toLast()
    }

}
