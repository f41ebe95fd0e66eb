package analytics

import action.ReactionAction
import enums.ReactionType
import model.ReactModel

/** The analytics parameters of a reaction given at [place]. */
fun buildReactionParams(action: ReactionAction, result: ReactModel, place: String): Map<String, Any?> =
    mapOf("action" to action.name, "id" to result.id(), "count" to result.likes, "place" to place)

/** The analytics parameters of a reaction that failed and was taken back. */
fun buildReactionErrorParams(reaction: ReactionType, error: Throwable): Map<String, Any?> =
    mapOf("reaction" to reaction.name, "error" to error.message)
