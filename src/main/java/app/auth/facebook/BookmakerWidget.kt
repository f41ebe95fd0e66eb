/*
 * Exposes a bookmaker widget's display settings as RxJava Singles, plus getUrl, which takes a
 * bonus flag and returns a Completable.
 */
package app.auth.facebook

import io.reactivex.Completable
import io.reactivex.Single

interface BookmakerWidget {
    val logoWidth: Single<Int>
    fun getUrl(withBonus: Boolean): Completable
    val bonusButtonText: Single<String>
    val bonusNoOddsText: Single<String>
    val isBonusButton: Single<Boolean>
    val primaryColor: Single<String>
}
