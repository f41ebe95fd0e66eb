/*
 * Maps the schema's raw position strings to constants. safeValueOf turns any unknown or newly
 * added string into UNKNOWN__ instead of throwing.
 */
package apitype

/** The schema's player field position. */
enum class FieldPosition(val rawValue: String) {
    DEFENDER("DEFENDER"), MIDFIELDER("MIDFIELDER"), FORWARD("FORWARD"), GOALKEEPER("GOALKEEPER"), UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): FieldPosition = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
