package entity

/** A player's profile as loaded from the server and kept in the local cache. */
data class PlayerRecord(val id: String)
