/*
 * Lists five states a player can have for substitutions.
 */
package lineup

/**
 * Nothing in these files reads this enum.
 */
enum class SubstitutionState {
    SUB,
    NO_SUB,
    SUB_IN,
    SUB_OUT,
    NONE
}
