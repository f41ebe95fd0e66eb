package enums

/** A user's reaction to a post, comment or blog post. */
enum class ReactionType {
    LIKE,
    DISLIKE,
    RATE,
    NONE
;

    /** The other of like and dislike; a rating or no reaction stays as it is. */
    fun reversed(): ReactionType = when (this) {
        LIKE -> DISLIKE
        DISLIKE -> LIKE
        else -> this
    }

    fun opposite(): ReactionType = reversed()
}
