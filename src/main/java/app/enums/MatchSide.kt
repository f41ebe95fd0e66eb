package app.enums

/** The winning side of a match. */
enum class MatchSide { HOME, AWAY, DRAW, UNKNOWN }
