package match

import team.TeamInfo

/** A side of a match: its score, penalty-shootout score and team. */
data class MatchSides(val score: Int, val penaltyScore: Int, val team: TeamInfo?)

/** A tour's round number. */
data class MatchProgress(val value: Int)
