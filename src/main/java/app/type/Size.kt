package app.type

/** The GraphQL schema's Size enum: the size of an ad block in an article body. */
enum class Size(val rawValue: String) {
    LARGE("LARGE"),
    SMALL("SMALL"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): Size = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
