package app.incident

import app.codec.MatchSubscriptionEvents
import datamapper.MatchEventPlayerMapper
import event.MatchEvent
import event.MatchScoreEventEntity

/** A pushed live event to a match event, with its players as the summary's rows read them: a goal's scorer and assistant, a card's player, a substitution's players in and out. */
class EventValueMapper(private val playerMapper: MatchEventPlayerMapper) {
    fun map(event: MatchSubscriptionEvents.Event): MatchEvent {
        val value = event.value
        val scorer = playerMapper.map(value?.player ?: value?.goalScorer ?: value?.playerIn)
        return MatchEvent(
            id = event.id,
            name = event.type.rawValue,
            minute = value?.matchTime,
            details = scorer?.let {
                MatchScoreEventEntity(listOfNotNull(it.firstName, it.lastName).joinToString(" "), null, it, playerMapper.map(value?.assist ?: value?.playerOut))
            }
        )
    }
}
