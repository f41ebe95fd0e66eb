package formatter

import match.MatchEventPlayer

/** The player's first and last name. */
fun formatPlayerName(player: MatchEventPlayer): String = player.name
