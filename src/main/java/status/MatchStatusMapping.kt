package status

/** A match status as the server names it; one the app doesn't know is UNKNOWN. */
fun String?.toMatchStatus(): MatchStatus = MatchStatus.values().find { it.name == this } ?: MatchStatus.UNKNOWN
