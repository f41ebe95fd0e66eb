/*
 * Layout resource ids exposed through @JvmField, so Java callers read them as static fields.
 */
package res

import etalon.sports.ru.R

/** Layouts that the adapters inflate. */
object Layouts {
    @JvmField val itemChat = R.layout.item_chat
    @JvmField val itemComment = R.layout.item_comment
    @JvmField val itemCountry = R.layout.item_country
    @JvmField val itemNotificationLabel = R.layout.item_notification_label
    @JvmField val itemNotificationLike = R.layout.item_notification_like
    @JvmField val itemPlaceholder = R.layout.item_placeholder
}
