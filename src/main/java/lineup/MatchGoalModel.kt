package lineup

/**
 * One goal marker. The side decides rotation and padding.
 */
internal data class MatchGoalModel(
    /**
     * Goal for team
     * true home, false away
     */
    val isHome: Boolean
)
