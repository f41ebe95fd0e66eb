package lineup

/** A match's lineups and the key events of their players. */
data class Lineup(
    val matchId: String,
    val home: LineupTeam?,
    val away: LineupTeam?,
    val events: List<LineupEvent>
)

data class LineupTeam(val teamId: String, val name: String?, val logo: String?, val players: List<LineupPlayer>)

/** starting: in the starting eleven (else a substitute). */
data class LineupPlayer(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val avatar: String?,
    val number: Int?,
    val position: String?,
    val starting: Boolean
)

/** A goal, card or substitution: its kind, minute and players (playerIn/playerOut for substitutions). */
data class LineupEvent(val type: String?, val minute: Int?, val playerId: String?, val playerInId: String?, val playerOutId: String?)
