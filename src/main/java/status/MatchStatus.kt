package status

/** Where a match stands. */
enum class MatchStatus {
    NOT_STARTED,
    NEXT,
    LIVE,
    RESULT,
    POSTPONED,
    CANCELLED,
    UNKNOWN
}
