package app.incident

import app.codec.MatchSubscriptionEvents
import datamapper.MatchEventPlayerMapper
import event.MatchEvent
import event.MatchScoreEventEntity

/** A pushed live event to a match event; a goal carries its scorer and assistant. */
class EventValueMapper(private val playerMapper: MatchEventPlayerMapper) {
    fun map(event: MatchSubscriptionEvents.Event): MatchEvent {
        val value = event.value
        val scorer = playerMapper.map(value?.goalScorer)
        return MatchEvent(
            id = event.id,
            name = event.type.rawValue,
            minute = value?.matchTime,
            details = scorer?.let {
                MatchScoreEventEntity(listOfNotNull(it.firstName, it.lastName).joinToString(" "), null, it, playerMapper.map(value?.assist))
            }
        )
    }
}
