/*
 * Implementers supply one CompositeDisposable; addJob runs the job at once and keeps its
 * Disposable there.
 */
package presenter

import common.ServerErrorView
import etalon.sports.ru.api.error.ServerErrorException
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** A presenter's subscriptions, and server errors passed on to its view. */
interface BasePresenter {

    val disposables: CompositeDisposable

    fun addJob(job: () -> Disposable) {
        disposables.add(job())
    }

    /**
     * Only a ServerErrorException reaching a ServerErrorView is handed on, and the error still
     * travels downstream.
     */
    fun Completable.attachCompletableErrors(view: Any?): Completable = doOnError { error ->
        if (error is ServerErrorException && view is ServerErrorView) view.handleServerError(error)
    }
}
