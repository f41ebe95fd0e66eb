/*
 * Orders a comment list can be asked for. safeValueOf turns any unmatched raw value into
 * UNKNOWN__.
 */
package type

import com.apollographql.apollo.api.EnumValue

/** The orders of a comment list. */
enum class CommentSort(override val rawValue: String) : EnumValue {
    BEST("BEST"),
    NEWEST("NEWEST"),
    OLDEST("OLDEST"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): CommentSort = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
