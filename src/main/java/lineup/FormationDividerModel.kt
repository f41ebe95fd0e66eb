/*
 * Describes a divider row between lineup sections.
 */
package lineup

/**
 * Left at false, the divider gets no bottom padding and a white background.
 */
data class MatchFormationDividerModel(
    val isSubstitution: Boolean = false
)
