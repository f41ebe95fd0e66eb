package lineup

import app.match.MatchLineup
import app.match.MatchPlayer

/**
 * The lineup screen's rows: the pitch, then per side a label, the starting eleven, then the substitutes (one who
 * came on as a substitution row); each player with his goals and cards, the marked club's
 * rows highlighted.
 */
internal fun Lineup.toItems(markedTeam: String): List<Any> =
    pitch(markedTeam) + listOfNotNull(home, away).flatMap { team ->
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

/** The lines of a formation from the goal outwards, by the word that a player's position holds. */
private val formationLines = listOf("goalkeeper", "defender", "midfielder", "forward")

/**
 * The pitch: the home side's formation, its goal and its starters line by line from the goal outwards, then the away
 * side's lines towards its goal and its formation; dividers between lines. A position that names no line counts as
 * midfield.
 */
private fun Lineup.pitch(markedTeam: String): List<Any> {
    fun line(p: LineupPlayer) = formationLines.indexOfFirst { p.position.orEmpty().lowercase().contains(it) }.takeIf { it >= 0 } ?: 2
    fun starters(team: LineupTeam) = team.players.filter { it.starting }.groupBy(::line).toSortedMap()
    fun lines(team: LineupTeam) = starters(team).values
        .map { line -> MatchFormationItemModel(line.map { row(it, team.teamId == markedTeam) }.filterIsInstance<MatchLineupModel>()) }
    fun formation(team: LineupTeam) =
        MatchFormationModel(team.name.orEmpty(), starters(team).filterKeys { it > 0 }.values.joinToString("-") { it.size.toString() })
    fun divided(rows: List<MatchFormationItemModel>) = rows.flatMapIndexed { i, row -> if (i == 0) listOf(row) else listOf(MatchFormationDividerModel(), row) }
    val home = home ?: return emptyList()
    val away = away ?: return emptyList()
    return listOf(formation(home), MatchGoalModel(true)) + divided(lines(home)) +
        listOf(MatchFormationDividerModel()) + divided(lines(away).reversed()) + listOf(MatchGoalModel(false), formation(away))
}
