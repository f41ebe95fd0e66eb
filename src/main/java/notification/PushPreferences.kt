/*
 * Declares a view contract, extending BaseView, for push settings: token, visit and launch counts,
 * per-category toggles, auto-refresh, a prompt trigger and cache clearing.
 */
package notification

import app.base.BaseView
import types.NotificationType

interface PushPreferences : BaseView {

    var autoRefresh: Boolean

    var visitCount: Int

    var token: String

    var localPushEnabled: Boolean

    val launchCount: Int

    var breakingNews: Boolean

    var chatNotification: Boolean

    fun showSystemNotification(type: NotificationType)

    var cards: Boolean

    var kickoff: Boolean

    var goals: Boolean

    var results: Boolean

    var nightMode: Boolean

    fun clearCache()
}
