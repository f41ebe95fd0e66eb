/*
 * Holds one formation row's players, possibly null, and whether it marks a substitution.
 */
package lineup

data class MatchFormationItemModel(
    val playerList: List<MatchLineupModel>?,
    val isSubstitution: Boolean = false
)
