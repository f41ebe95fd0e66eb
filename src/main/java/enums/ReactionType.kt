package enums

/** A user's reaction to a post, comment or blog post. */
enum class ReactionType {
    LIKE,
    DISLIKE,
    RATE,
    NONE
}
