package schema

/** The schema enums under the names that the mappers import. */
typealias Size = app.type.Size

typealias UserReactionType = type.UserReaction

/** The GraphQL schema's TagType enum: what a tag's object is. */
enum class TagType(val rawValue: String) {
    TEAM("TEAM"),
    PLAYER("PLAYER"),
    TOURNAMENT("TOURNAMENT"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): TagType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

/** The GraphQL schema's TagIdType enum: what a tag id names. */
enum class TagSourceType(val rawValue: String) {
    TAG("TAG"),
    PLAYER("PLAYER"),
    TOURNAMENT("TOURNAMENT"),
    TEAM("TEAM"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): TagSourceType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

