/*
 * Maps a nullable domain Group to a UI Standing through toStanding, converting its lines with
 * TeamStandingLineMapper, and null maps to null.
 */
package standing.mapper

import base.BaseMapper as Mapper
import domain.Group
import ui.Standing

class StandingMapper(private val lineMapper: TeamStandingLineMapper) : Mapper<
        Group?,
        Standing?
        >() {

    override fun map(group: Group?): Standing? {
        return group?.toStanding(lineMapper)
    }

}
