package action

/** What a tap on a reaction does: rate, take the reaction back or turn it over. */
enum class ReactionAction { DELETE, RATE, REVERSE }
