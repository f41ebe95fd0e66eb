/*
 * Implements NotificationSettings by passing each property read and write, the prompt check and
 * device registration straight through to a NotificationRepository. The one exception is the
 * token-refreshed flag, which is read once when the object is built and then held locally.
 * deleteTokenIfNeeded uses that held flag, a pending marker and the stored token to start the
 * repository's token deletion at most once per instance.
 */
package notification

import io.reactivex.Completable
import io.reactivex.Single
import registration.RegistrationResult
import types.NotificationType

class CachedNotificationSettings(private val notificationRepository: NotificationRepository) : NotificationSettings {

    override var token: String
        get() = notificationRepository.token
        set(value) {
            notificationRepository.token = value
        }

    /**
     * Captured at construction, so later changes to the repository's flag are not seen by
     * tokenRefreshed or deleteTokenIfNeeded.
     */
    private var cachedRefreshed = notificationRepository.isTokenRefreshed
    override val tokenRefreshed: Boolean
        get() = cachedRefreshed

    /**
     * Starts true so the first qualifying call deletes; once cleared, every later call returns an
     * already completed Completable.
     */
    private var deletePending = true

    /**
     * Deletion runs only while still pending, when the token was flagged refreshed at
     * construction, and when a token is stored. Otherwise Completable.complete() is returned.
     */
    override fun deleteTokenIfNeeded(): Completable {
        val deleteNeeded = deletePending &&
            cachedRefreshed &&
            token.isNotEmpty()
        if (deleteNeeded) {
            // Cleared before the returned Completable is subscribed, so later calls skip deletion
            // whatever that Completable's outcome.
            deletePending = false
            return notificationRepository.deleteFcmToken()
        }
        return Completable.complete()
    }

    override var breakingNews: Boolean
        get() = notificationRepository.isBreakingNews
        set(value) {
            notificationRepository.isBreakingNews = value
        }

    override var chatNotification: Boolean
        get() = notificationRepository.isChatNotification
        set(value) {
            notificationRepository.isChatNotification = value
        }

    override fun showSystemNotification(type: NotificationType) = notificationRepository.showSystemNotification(type)

    override var cards: Boolean
        get() = notificationRepository.isCards
        set(value) {
            notificationRepository.isCards = value
        }

    override var kickoff: Boolean
        get() = notificationRepository.isKickoff
        set(value) {
            notificationRepository.isKickoff = value
        }

    override var goals: Boolean
        get() = notificationRepository.isGoals
        set(value) {
            notificationRepository.isGoals = value
        }
    override var results: Boolean
        get() = notificationRepository.isResults
        set(value) {
            notificationRepository.isResults = value
        }
    override var nightMode: Boolean
        get() = notificationRepository.isNightMode
        set(value) {
            notificationRepository.isNightMode = value
        }

    override var matchAnnouncement: Int
        get() = notificationRepository.announcement
        set(value) {
            notificationRepository.announcement = value
        }

    override fun registerDevice(): Single<RegistrationResult> {
        return notificationRepository.registerDevice()
    }
}
