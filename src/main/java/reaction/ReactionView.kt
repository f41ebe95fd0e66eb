/*
 * Receives reaction results from the presenter: either a successful update with model, reaction
 * and counter delta, or an error with the reaction to display.
 */
package reaction

import action.ReactionAction
import enums.ReactionType
import etalon.tribuna.com.enums.ObjectType
import model.ReactModel
import ui.ErrorView

interface ReactionView : ErrorView {
    fun updateReaction(
        action: ReactionAction,
        model: ReactModel,
        reactionType: ReactionType,
        objectType: ObjectType?,
        diff: Int
    )

    fun showError(objectId: String, type: ReactionType, error: Throwable, objectType: ObjectType?)
}
