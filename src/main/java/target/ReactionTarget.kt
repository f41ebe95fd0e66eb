package target

/** The reaction a like or dislike button stands for. */
typealias ReactionTarget = enums.ReactionType
