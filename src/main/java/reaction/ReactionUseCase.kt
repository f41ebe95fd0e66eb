/*
 * Defines the use case that runs a reaction action and emits the mapped model, the reaction now in
 * place and the counter change as a Triple.
 */
package reaction

import action.ReactionAction
import io.reactivex.Single
import enums.ReactionType
import etalon.tribuna.com.enums.ObjectType
import model.ReactModel

interface ReactionUseCase {
    fun react(
        action: ReactionAction,
        objectType: ObjectType,
        objectId: String,
        reactionType: ReactionType,
        value: Int
    ): Single<Triple<ReactModel, ReactionType, Int>>

    /** react, under the name that the feed store calls it by. */
    fun react2(action: ReactionAction, objectType: ObjectType, objectId: String, reactionType: ReactionType, value: Int) =
        react(action, objectType, objectId, reactionType, value)
}
