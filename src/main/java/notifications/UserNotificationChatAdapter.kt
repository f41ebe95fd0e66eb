/*
 * Plugs chat-reply notifications into a delegating adapter over List<Any>. isForViewType claims
 * UserNotificationChatModel rows, onCreateViewHolder inflates the shared notification-like layout,
 * and onBindViewHolder hands the row to the holder. The holder gets only the open-chat,
 * notification-opened and url callbacks.
 */
package notifications

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.ChatModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.tribuna.com.enums.ObjectType
import holders.UserNotificationLikeViewHolder
import notification.UserNotification
import notification.UserNotificationChatModel
import reaction.Reaction
import res.Layouts
import target.ReactionTarget

/** Delegate for UserNotificationChatModel rows: a reply to the user's chat message; a tap opens it in its chat. */
class UserNotificationChatAdapter(
    private val onOpenChatMessageListener: (chatModel: ChatModel, openComments: Boolean) -> Unit,
    private val onAddReactionListener: (Reaction, ObjectType, String, ReactionTarget?, Int) -> Unit,
    private val onOpenProfileListener: (uid: String) -> Unit,
    private val onSendOpenNotificationAnalytics: (userNotification: UserNotification, closeScreen: Boolean) -> Unit,
    private val onOpenUrl: (String) -> Unit
) : AdapterDelegate<List<Any>>() {

    private class Holder(view: View, open: (ChatModel, Boolean) -> Unit, sent: (UserNotification, Boolean) -> Unit, url: (String) -> Unit) :
        UserNotificationLikeViewHolder<UserNotificationChatModel>(view, url) {
        init {
            // The open is reported first, with closeScreen true, and then the chat opens with
            // openComments false; item is read when tapped, so it is the row bound at that moment.
            itemView.setOnClickListener {
                sent(item, true)
                open(item.chat, false)
            }
        }

        /**
         * The text is the notification text, a colon, then the message, e.g. "replied: see you"
         * for text "replied" and message "see you".
         */
        override fun describe(item: UserNotificationChatModel) = "${item.text}: ${item.chat.text}"
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(parent.inflate(Layouts.itemNotificationLike), onOpenChatMessageListener, onSendOpenNotificationAnalytics, onOpenUrl)

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is UserNotificationChatModel

    /**
     * The casts hold only because isForViewType routed this position to this delegate and its
     * holder.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) =
        (holder as Holder).bind(items[position] as UserNotificationChatModel)
}
