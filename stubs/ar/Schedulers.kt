// Bridge: ar.a_2 is the obfuscated name of RxJava 2's io.reactivex.schedulers.Schedulers (b = io).
package ar

object a_2 {
    fun b(): io.reactivex.Scheduler = io.reactivex.schedulers.Schedulers.io()
}
