package formatting

import match.MatchEventPlayer

/** The player's first and last name. */
fun MatchEventPlayer.format(): String = name
