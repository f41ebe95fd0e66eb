/*
 * Collects a view's RxJava subscriptions in one CompositeDisposable, which release or clearJobs
 * disposes. It also offers Single and Completable operators that pass ServerErrorException
 * failures to a ServerErrorView. addJob, execute and launchJob all do the same thing: run the
 * factory at once and keep its Disposable.
 */
package app.base

import common.ServerErrorView
import etalon.sports.ru.api.error.ServerErrorException

interface BaseView {
    fun release() = clearJobs()
    val disposables: io.reactivex.disposables.CompositeDisposable

    fun addJob(job: () -> io.reactivex.disposables.Disposable) {
        disposables.add(job())
    }

    fun execute(job: () -> io.reactivex.disposables.Disposable) = addJob(job)

    /** Results reach the view on the main thread. */
    fun <T> io.reactivex.Single<T>.observeOnLifecycleMain(view: mvp.MvpView): io.reactivex.Single<T> =
        observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    fun launchJob(job: () -> io.reactivex.disposables.Disposable) = addJob(job)

    /** Hands the request's server errors to the view. */
    fun <T> io.reactivex.Single<T>.bindLifecycle(view: ServerErrorView?): io.reactivex.Single<T> = attachSingleErrors(view)

    fun clearJobs() {
        // dispose, unlike clear, leaves the composite disposed, so any job added afterwards is
        // disposed immediately.
        disposables.dispose()
    }

    fun io.reactivex.Completable.attachCompletableErrors(errorHandler: ServerErrorView?): io.reactivex.Completable {
        // doOnError only observes: the error still reaches the subscriber, and errors of other
        // types pass on untouched.
        return doOnError { error ->
            if (error is ServerErrorException) {
                errorHandler?.handleServerError(error)
            }
        }
    }

    fun <T> io.reactivex.Single<T>.attachSingleErrors(errorHandler: ServerErrorView?): io.reactivex.Single<T> {
        return doOnError { error ->
            if (error is ServerErrorException) {
                errorHandler?.handleServerError(error)
            }
        }
    }

    /** Hands the request's server errors to the view (when it shows them). */
    fun <T : Any> applyErrorPolicy(single: io.reactivex.rxjava3.core.Single<T>, errorPolicy: BaseView): io.reactivex.rxjava3.core.Single<T> =
        single.doOnError { error ->
            if (error is ServerErrorException) (errorPolicy as? ServerErrorView)?.handleServerError(error)
        }
}

/** An RxJava 3 job, kept with the view's RxJava 2 ones. */
fun BaseView.addRx3Job(job: () -> io.reactivex.rxjava3.disposables.Disposable) {
    val disposable = job()
    // The RxJava 3 handle is wrapped as an RxJava 2 action, so disposing the shared composite
    // disposes it too.
    disposables.add(io.reactivex.disposables.Disposables.fromAction(disposable::dispose))
}
