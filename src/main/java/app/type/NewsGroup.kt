package app.type

/** The GraphQL schema's NewsGroup enum: which group of news a date feed lists. */
enum class NewsGroup(val rawValue: String) {
    GROUP_A("GROUP_A"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): NewsGroup = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
