/*
 * Declares the notification settings the app works with. They cover the push token, its refreshed
 * flag and one-off deletion, and the per-category toggles. The interface also has the match
 * announcement value, the system-notification prompt check and device registration.
 */
package notification

import io.reactivex.Completable
import io.reactivex.Single
import registration.RegistrationResult
import types.NotificationType

interface NotificationSettings {

    var token: String

    val tokenRefreshed: Boolean

    fun deleteTokenIfNeeded(): Completable

    var breakingNews: Boolean

    var chatNotification: Boolean

    /**
     * Emits whether to show the prompt, paired with the type that was asked about.
     */
    fun showSystemNotification(type: NotificationType): Single<Pair<Boolean, NotificationType>>

    var cards: Boolean

    var kickoff: Boolean

    var goals: Boolean

    var results: Boolean

    var nightMode: Boolean

    var matchAnnouncement: Int

    fun registerDevice(): Single<RegistrationResult>
}
