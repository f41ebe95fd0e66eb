/*
 * Adapts toPlayer to BaseMapper over event records, returning null for a null record and otherwise
 * a MatchEvent.
 */
package app.mapper2

import app.codec.MatchRecord
import base.BaseMapper
import datamapper.MatchEventPlayerMapper
import event.MatchEvent

class PlayerMapper(
    private val playerMapper: MatchEventPlayerMapper
) : BaseMapper<MatchRecord.EventRecord, MatchEvent>() {
    override fun map(record: MatchRecord.EventRecord?): MatchEvent? {
        return record?.toPlayer(playerMapper)
    }
}
