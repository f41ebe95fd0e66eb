/*
 * Builds a MatchEvent from an event record. A missing name becomes an empty string.
 */
package app.mapper2

import app.codec.MatchRecord
import datamapper.MatchEventPlayerMapper
import event.MatchEvent
import event.MatchScoreEventEntity

fun MatchRecord.EventRecord.toPlayer(mapper: MatchEventPlayerMapper): MatchEvent {
    return MatchEvent(
        id = id,
        name = name.orEmpty(),
        minute = minute,
        details = details?.detail?.let {
            // details stays null without a detail block. A block with a null body still yields an
            // entity whose scorer fields read as null.
            val detail = it.body
            MatchScoreEventEntity(
                scorerName = detail?.scorer?.playerName,
                goalType = detail?.scorer?.goals,
                scorerPlayer = mapper.map(detail?.scorer?.ref?.body?.player),
                assistPlayer = mapper.map(detail?.scorer?.assist?.body?.player),
            )
        }
    )
}
