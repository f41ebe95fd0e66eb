package etalon.sports.ru.extension

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Work on the io scheduler, results on the main thread. */
fun <T> Single<T>.applySchedulers(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.applySchedulers(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun Completable.applySchedulers(): Completable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Flowable<T>.applySchedulers(): Flowable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Flowable<T>.applyFlowableSchedulers(): Flowable<T> = applySchedulers()

fun Completable.applyCompletableSchedulers(): Completable = applySchedulers()

fun <T> Single<T>.withProgress(): Single<T> = applySchedulers()

fun <T> Single<T>.observeOnMain(): Single<T> = observeOn(AndroidSchedulers.mainThread())

fun Completable.observeOnMain(): Completable = observeOn(AndroidSchedulers.mainThread())

/** Runs the call on io, reports on the main thread, and logs its failure. */
fun Completable.handleApiErrors(): Completable = applySchedulers().doOnError { it.logError() }

/** Work on the io scheduler, results on the main thread (RxJava 3). */
fun <T : Any> io.reactivex.rxjava3.core.Single<T>.applySchedulers(): io.reactivex.rxjava3.core.Single<T> =
    subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.from { AndroidSchedulers.mainThread().scheduleDirect(it) })

/** This RxJava 3 single as RxJava 2's (the feed's repositories answer in RxJava 2); disposing it disposes this. */
fun <T : Any> io.reactivex.rxjava3.core.Single<T>.toV2(): io.reactivex.Single<T> =
    io.reactivex.Single.create { emitter -> subscribe(emitter::onSuccess, emitter::onError).let { emitter.setCancellable(it::dispose) } }
