package entity

/** One row of a team's squad statistics, as loaded from the server and kept in the local cache. */
data class MatchHistoryEntry(val year: String)
