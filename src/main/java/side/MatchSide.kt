/*
 * Names which side of a match something is on, with UNKNOWN for neither.
 */
package side

enum class MatchSide { HOME, AWAY, UNKNOWN }
