package status

/** The match header's state. */
class MatchStatusModel
