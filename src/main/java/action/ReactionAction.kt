package action

import enums.ReactionType

/** What a tap on like or dislike does: rate, switch to the other one, or take the reaction back. */
enum class ReactionAction {
    RATE,
    REVERSE,
    DELETE;

    companion object {
        /** What a tap on [clicked] does to the user's [current] reaction. */
        fun of(current: ReactionType, clicked: ReactionType) = when (current) {
            clicked -> DELETE
            ReactionType.NONE -> RATE
            else -> REVERSE
        }
    }
}
