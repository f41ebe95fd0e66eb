package lineup

import app.match.MatchLineup
import app.match.MatchPlayer

/**
 * The lineup screen's rows: per side a label, the starting eleven, then the substitutes (one who
 * came on as a substitution row); each player with his goals and cards, the marked club's
 * rows highlighted.
 */
internal fun Lineup.toItems(markedTeam: String): List<Any> =
    listOfNotNull(home, away).flatMap { team ->
        val (start, bench) = team.players.partition { it.starting }
        val row = { p: LineupPlayer -> row(p, team.teamId == markedTeam) }
        listOf(MatchLineupLabelModel(team.name.orEmpty())) + start.map(row) + bench.map(row)
    }

private fun Lineup.row(p: LineupPlayer, marked: Boolean): Any {
    val own = events.filter { it.playerId == p.id }
    val cards = own.map { it.type }
    val event = MatchLineupEventModel(
        "yellow_card" in cards, "red_card" in cards, "yellow_red_card" in cards, cards.count { it == "score_change" }
    )
    val line = MatchLineup(p.number, MatchPlayer(p.id, p.firstName, p.lastName, p.position, MatchPlayer.Picture(p.avatar)))
    val cameOn = events.firstOrNull { it.type == "substitution" && it.playerInId == p.id }
    return if (cameOn != null) MatchSubstitutionModel(cameOn.minute ?: 0, line, event, marked)
    else MatchLineupModel(line, event, marked, if (p.starting) SubstitutionState.NO_SUB else SubstitutionState.SUB)
}
