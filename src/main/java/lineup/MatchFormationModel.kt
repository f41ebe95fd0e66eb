/*
 * Pairs a team name with its formation text as a plain value.
 */
package lineup

data class MatchFormationModel(
    val team: String,
    val formation: String
)
