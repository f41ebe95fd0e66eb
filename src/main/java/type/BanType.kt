package type

/** The schema's BanType enum; a raw value the app doesn't know reads as UNKNOWN__. */
enum class BanType(val rawValue: String) {
    SHADOW("SHADOW"), TEMPORARY("TEMPORARY"), PERMANENT("PERMANENT"), UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): BanType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
