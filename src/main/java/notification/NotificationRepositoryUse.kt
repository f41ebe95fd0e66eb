package notification

import cq.b_2
import cq.v_2
import registration.RegistrationResult
import types.NotificationType

interface NotificationSettings {

    var token: String

    val tokenRefreshed: Boolean

    fun deleteTokenIfNeeded(): b_2

    var breakingNews: Boolean

    var chatNotification: Boolean

    /**
     * The Boolean is paired with the type passed in, so subscribers know which type it concerns.
     */
    fun showSystemNotification(type: NotificationType): v_2<Pair<Boolean, NotificationType>>

    var cards: Boolean

    var kickoff: Boolean

    var goals: Boolean

    var results: Boolean

    var nightMode: Boolean

    var matchAnnouncement: Int

    fun registerDevice(): v_2<RegistrationResult>
}
