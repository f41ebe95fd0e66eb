/*
 * Holds one squad entry as immutable data: a year, the player's names and details, and career
 * counters.
 */
package entity

import position.PositionModel

/** A squad member as PlayerDataMapper.mapPlayerHistory builds it. */
data class MatchHistoryEntry(val year: String, val match: MatchHistory, val career: MatchCounters)

data class MatchHistory(val id: String?, val alias: String, val firstName: NamePair, val lastName: NamePair, val details: PlayerDetails)

/**
 * No field may be null, so whoever builds it must provide a value for each one.
 */
data class PlayerDetails(
    val nationality: String,
    val position: String,
    val dateOfBirth: String,
    val photoFull: String,
    val tournament: Name,
    val mainPosition: PositionModel
)
