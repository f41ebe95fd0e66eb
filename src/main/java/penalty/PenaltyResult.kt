package penalty

/** A penalty kick's result. */
enum class PenaltyResult { SCORED, MISSED }
