/*
 * safeValueOf matches on rawValue and falls back to UNKNOWN__ for any other string.
 */
package apitype

/** The schema's match winner. */
enum class MatchWinner(val rawValue: String) {
    HOME("HOME"), AWAY("AWAY"), DRAW("DRAW"), UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): MatchWinner = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
