package match

/** A player named in a match event. */
data class MatchEventPlayer(val id: String, val firstName: String?, val lastName: String?, val avatar: String?)
