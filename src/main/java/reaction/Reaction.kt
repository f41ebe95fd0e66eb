package reaction

/** The adapters' name for a reaction action. */
typealias Reaction = action.ReactionAction
