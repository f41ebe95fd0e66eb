package lineup

/** A match's lineups. */
class Lineup
