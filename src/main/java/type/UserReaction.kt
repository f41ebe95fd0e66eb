package type

/** The GraphQL schema's UserReaction enum: the signed-in user's reaction to an object. */
enum class UserReaction(val rawValue: String) {
    LIKE("LIKE"),
    DISLIKE("DISLIKE"),
    NONE("NONE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): UserReaction = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
