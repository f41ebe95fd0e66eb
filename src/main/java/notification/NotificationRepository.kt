package notification

import io.reactivex.Completable
import io.reactivex.Single
import registration.RegistrationResult
import types.NotificationType

/** The push token and the user's notification choices, kept on the device and registered on the server. */
interface NotificationRepository {
    var token: String
    var isTokenRefreshed: Boolean
    var isBreakingNews: Boolean
    var isChatNotification: Boolean
    var isKickoff: Boolean
    var isGoals: Boolean
    var isCards: Boolean
    var isResults: Boolean
    var isNightMode: Boolean
    var announcement: Int

    fun deleteFcmToken(): Completable
    fun showSystemNotification(type: NotificationType): Single<Pair<Boolean, NotificationType>>
    fun registerDevice(): Single<RegistrationResult>
}
