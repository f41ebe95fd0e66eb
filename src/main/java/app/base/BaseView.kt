package app.base

import common.ServerErrorView
import etalon.sports.ru.api.error.ServerErrorException

interface BaseView {
    fun release() = clearJobs()
    val disposables: fq.a_2

    /**
     * The job factory is invoked immediately, not deferred.
     */
    fun addJob(job: () -> fq.b_2) {
        disposables.add(job())
    }

    fun execute(job: () -> fq.b_2) = addJob(job)

    /** Results reach the view on the main thread. */
    fun <T> io.reactivex.Single<T>.observeOnLifecycleMain(view: mvp.MvpView): io.reactivex.Single<T> =
        observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    fun launchJob(job: () -> fq.b_2) = addJob(job)

    /** Hands the request's server errors to the view. */
    fun <T> cq.v_2<T>.bindLifecycle(view: ServerErrorView?): cq.v_2<T> = attachSingleErrors(view)

    fun clearJobs() {
        disposables.dispose()
    }

    /**
     * Only ServerErrorException reaches the handler; other errors, or a null handler, get no
     * handling from this callback.
     */
    fun cq.b_2.attachCompletableErrors(errorHandler: ServerErrorView?): cq.b_2 {
        return doOnError { error ->
            if (error is ServerErrorException) {
                errorHandler?.handleServerError(error)
            }
        }
    }

    fun <T> cq.v_2<T>.attachSingleErrors(errorHandler: ServerErrorView?): cq.v_2<T> {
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
    disposables.add(io.reactivex.disposables.Disposables.fromAction(disposable::dispose))
}
