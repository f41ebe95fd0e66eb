/*
 * Complaint kinds sent to the server. safeValueOf matches raw values exactly, so any other value,
 * including a case difference, becomes UNKNOWN__.
 */
package types

import com.apollographql.apollo.api.EnumValue

/** The schema's complaint types. */
enum class GqlComplaintType(override val rawValue: String) : EnumValue {
    NEWS("NEWS"),
    CHAT("CHAT"),
    BLOGPOST("BLOGPOST"),
    USER("USER"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): GqlComplaintType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
