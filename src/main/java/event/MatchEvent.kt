package event

/** A live event of a match. */
class MatchEvent
