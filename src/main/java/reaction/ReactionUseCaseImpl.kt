/*
 * Routes a reaction action to the repository and derives what the UI needs from the reply. DELETE
 * calls remove, while RATE and REVERSE call react. The reply is mapped to a ReactModel and paired
 * with the reaction now in place and a signed counter change.
 */
package reaction

import action.ReactionAction
import io.reactivex.Single
import enums.ReactionType
import etalon.tribuna.com.enums.ObjectType
import mapper.ReactionMapper
import model.ReactModel

class ReactionUseCaseImpl(
    private val repository: ReactionRepository,
    private val reactMapper: ReactionMapper
) : ReactionUseCase {

    override fun react(
        type: ReactionAction,
        inputObjectType: ObjectType,
        inputReactObjectId: String,
        inputReactionType: ReactionType,
        value: Int
    ): Single<Triple<ReactModel, ReactionType, Int>> {
        val call = when (type) {
            ReactionAction.DELETE ->
                repository.remove(inputObjectType, inputReactObjectId, inputReactionType, value)
            ReactionAction.RATE, ReactionAction.REVERSE ->
                repository.react(inputObjectType, inputReactObjectId, inputReactionType, value)
        }
        return call
            .map(reactMapper::mapNotNull)
            .map {
                // After a DELETE the object carries no reaction, so NONE is reported whatever type
                // was removed.
                val reaction = if (type == ReactionAction.DELETE) ReactionType.NONE else inputReactionType
                // With value 1: RATE LIKE gives +1 and RATE of any other type -1; DELETE LIKE
                // gives -1 and DELETE of another type +1; REVERSE passes value + 1, so REVERSE
                // LIKE gives +2 and another type -2.
                val delta = when (type) {
                    ReactionAction.RATE -> applyDelta(inputReactionType, value)
                    ReactionAction.DELETE -> applyDelta(inputReactionType, -value)
                    ReactionAction.REVERSE -> applyDelta(inputReactionType, value + 1)
                }
                Triple(it, reaction, delta)
            }
    }

    // A like counts up, any other reaction counts down
    private fun applyDelta(reactionType: ReactionType, value: Int) =
        if (reactionType != ReactionType.LIKE) -value else value
}
