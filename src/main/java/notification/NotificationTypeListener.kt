/*
 * Callback for a changed notification type; its default body does nothing.
 */
package notification

import types.NotificationType

interface NotificationTypeListener {

    fun onTypeChanged(type: NotificationType) {}
}
