package app.constants

/** A current tournament's type. */
enum class Scope { TOURNAMENT }
