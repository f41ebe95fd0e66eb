package app.match.util

import match.MatchEventPlayer

object ProgressPercent {
    /** The player's first and last name; empty without a player. */
    fun fullName(player: MatchEventPlayer?): String = player?.name.orEmpty()
}
