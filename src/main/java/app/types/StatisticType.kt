/*
 * Maps the schema's raw text to a constant, with a fallback.
 */
package app.types

/** The schema's roster achievement type. */
enum class StatisticType(val rawValue: String) {
    TOP_SCORER("TOP_SCORER"), TOP_ASSIST("TOP_ASSIST"), TOUGH_GUY("TOUGH_GUY"), UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Unknown text maps to UNKNOWN__ instead of throwing; e.g. "MVP" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): StatisticType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
