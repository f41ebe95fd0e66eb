package reactions

/** The reaction that a row's like or dislike asks for. */
typealias ReactionObject = enums.ReactionType
