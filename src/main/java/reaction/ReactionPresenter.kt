/*
 * Declares the entry point a reaction control calls to rate, delete or reverse a user's reaction
 * on an object.
 */
package reaction

import action.ReactionAction
import app.base.BaseView
import enums.ReactionType
import etalon.tribuna.com.enums.ObjectType

interface ReactionPresenter : BaseView {
    fun rate(
        action: ReactionAction,
        objectType: ObjectType,
        objectId: String,
        reactionType: ReactionType,
        value: Int
    )
}
