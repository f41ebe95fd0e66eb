package notification

import cq.b_2
import cq.v_2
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

    fun deleteFcmToken(): b_2
    fun showSystemNotification(type: NotificationType): v_2<Pair<Boolean, NotificationType>>
    fun registerDevice(): v_2<RegistrationResult>
}
