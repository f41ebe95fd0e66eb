package lineup

import app.match.MatchLineup

/** A player row: the line, his events, and whether it is the marked club's. */
data class MatchLineupModel(
    val player: MatchLineup,
    val events: MatchLineupEventModel = MatchLineupEventModel(),
    val isHighlighted: Boolean = false,
    val substitutionState: SubstitutionState = SubstitutionState.NO_SUB
)

/** A label row (a team's name). */
data class MatchLineupLabelModel(val title: String)
