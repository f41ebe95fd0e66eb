/*
 * Adapts the MatchRecord-to-OtherTourMatch conversion to BaseMapper, returning null for a null
 * record and otherwise delegating to toEvent.
 */
package app.mapper2

import app.codec.MatchRecord
import base.BaseMapper
import datamapper.TeamMapper
import tour.OtherTourMatch

class EventMapper(
    private val eventMapper: PlayerMapper,
    private val teamMapper: TeamMapper,
) : BaseMapper<MatchRecord, OtherTourMatch>() {
    override fun map(record: MatchRecord?): OtherTourMatch? {
        return record?.toEvent(eventMapper, teamMapper)
    }
}
