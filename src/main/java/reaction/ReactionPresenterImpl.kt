/*
 * Runs a reaction request through the use case and reports the outcome to the view. On success it
 * passes on the model, the resulting reaction and the counter delta; on failure it picks the
 * reaction the view should show and logs the error.
 */
package reaction

import action.ReactionAction
import enums.ReactionType
import etalon.sports.ru.extension.applySchedulers
import etalon.sports.ru.extension.logError
import etalon.tribuna.com.enums.ObjectType
import io.reactivex.disposables.CompositeDisposable

class ReactionPresenterImpl(
    private val interactor: ReactionUseCase,
    private val view: ReactionView
) : ReactionPresenter {

    override val disposables = CompositeDisposable()

    /**
     * clear disposes pending subscriptions but keeps the container usable for later rate calls.
     */
    override fun release() = disposables.clear()

    override fun rate(
        typeAction: ReactionAction,
        type: ObjectType,
        objectId: String,
        userReaction: ReactionType,
        value: Int
    ) {
        runJob {
            interactor.react(typeAction, type, objectId, userReaction, value)
                .applySchedulers()
                .bindLifecycle(view)
                .subscribe({
                    view.updateReaction(typeAction, it.first, it.second, type, it.third)
                }, {
                    // Picks the reaction to fall back to: a failed DELETE keeps the reaction it
                    // tried to remove, a failed RATE shows none, and a failed REVERSE shows
                    // userReaction.opposite().
                    val shownReaction = when (typeAction) {
                        ReactionAction.DELETE -> userReaction
                        ReactionAction.RATE -> ReactionType.NONE
                        ReactionAction.REVERSE -> userReaction.opposite()
                    }
                    view.showError(objectId, shownReaction, it, type)
                    it.logError()
                })
        }
    }
}
