package action

/** What a tap on like or dislike does: rate, switch to the other one, or take the reaction back. */
enum class ReactionAction {
    RATE,
    REVERSE,
    DELETE
}
