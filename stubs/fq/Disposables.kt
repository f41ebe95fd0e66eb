// Bridge: fq is the obfuscated name of RxJava 2's io.reactivex.disposables.
package fq

/** CompositeDisposable */
typealias a_2 = io.reactivex.disposables.CompositeDisposable

/** Disposable */
typealias b_2 = io.reactivex.disposables.Disposable
