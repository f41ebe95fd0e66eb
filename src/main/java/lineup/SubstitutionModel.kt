/*
 * Holds the data one substitution row needs.
 */
package lineup

import app.match.MatchLineup

/**
 * isTeam switches the row and label backgrounds in SubstitutionViewHolder.
 */
data class MatchSubstitutionModel(
    val time: Int,
    val lineup: MatchLineup,
    val event: MatchLineupEventModel,
    val isTeam: Boolean,
)
