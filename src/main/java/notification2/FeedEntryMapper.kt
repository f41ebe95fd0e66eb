/*
 * Converts one feed entry from the response into a Notification2. Plain fields are copied across,
 * and the nested action is delegated to ActionItemMapper.
 */
package notification2

import app.auth.facebook.ActionsResponse

import base.BaseMapper as Mapper

import notification.Notification2
import notification.UnknownAction

import types.NotificationType

class FeedEntryMapper(
    private val actionMapper: ActionItemMapper
) : Mapper<ActionsResponse.FeedEntry?, Notification2>() {

    override fun map(from: ActionsResponse.FeedEntry?): Notification2 {
        // A null id becomes 0, while a null referenceId stays null. A null result from mapOrNull
        // becomes UnknownAction.
        return Notification2(
            from?.text().orEmpty(),
            try {
                // valueOf throws for any name that is not an enum constant, the empty string from
                // orEmpty included; the catch turns such a name into UNKNOWN.
                NotificationType.valueOf(from?.type()?.value().orEmpty())
            } catch (ignored: Throwable) {
                NotificationType.UNKNOWN
            },
            from?.id()?.toString()?.toLong() ?: 0L,
            from?.referenceId()?.toString()?.toLong(),
            actionMapper.mapOrNull(from?.action()) ?: UnknownAction()
        )
    }
}
