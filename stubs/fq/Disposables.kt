// Bridge: fq is the obfuscated name of RxJava 2's io.reactivex.disposables. a_2 hands on to a real
// CompositeDisposable under the short names the code calls.
package fq

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** io.reactivex.disposables.Disposable */
typealias b_2 = Disposable

/** CompositeDisposable: e = add, a = dispose, c = isDisposed, f = clear. */
class a_2 : Disposable {
    private val real = CompositeDisposable()

    fun e(disposable: Disposable) = real.add(disposable)
    fun a() = real.dispose()
    fun c() = real.isDisposed
    fun f() = real.clear()

    override fun dispose() = real.dispose()
    override fun isDisposed() = real.isDisposed
}
