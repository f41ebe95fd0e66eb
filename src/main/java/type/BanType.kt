package type

/** The GraphQL schema's BanType enum. */
enum class BanType(val rawValue: String) {
    TEMPORARY("TEMPORARY"),
    PERMANENT("PERMANENT"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): BanType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
