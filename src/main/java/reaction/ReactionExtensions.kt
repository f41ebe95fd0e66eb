package reaction

import app.base.BaseView
import enums.ReactionType
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import ui.ErrorView

/** The other one of like and dislike; any other reaction stays as it is. */
fun ReactionType.opposite(): ReactionType = when (this) {
    ReactionType.LIKE -> ReactionType.DISLIKE
    ReactionType.DISLIKE -> ReactionType.LIKE
    else -> this
}

fun BaseView.runJob(job: () -> Disposable) = addJob(job)

/** Server errors of the request go to the view as well. */
fun <T> Single<T>.bindLifecycle(view: ErrorView): Single<T> = doOnError { error ->
    if (error is etalon.sports.ru.api.error.ServerErrorException) view.handleServerError(error)
}
