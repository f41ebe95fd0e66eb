// Bridge: cq is the obfuscated name of RxJava 2's io.reactivex; these names stand for the real types.
package cq

/** io.reactivex.Single */
typealias v_2<T> = io.reactivex.Single<T>

/** io.reactivex.Completable */
typealias b_2 = io.reactivex.Completable

/** io.reactivex.SingleEmitter (c = isDisposed) */
typealias w_2<T> = io.reactivex.SingleEmitter<T>

/** io.reactivex.SingleSource */
typealias z_2<T> = io.reactivex.SingleSource<T>

/** io.reactivex.Flowable */
typealias h_2<T> = io.reactivex.Flowable<T>

/** io.reactivex.Maybe */
typealias m_2<T> = io.reactivex.Maybe<T>
