/*
 * Binds UserNotificationLikeChatModel entries into a UserNotificationLikeChatViewHolder over the
 * shared itemNotificationLike layout. Unlike the blog variant, its second callback receives a
 * whole ChatModel plus an openComments flag instead of a string id. The analytics callback takes
 * the UserNotification and a closeScreen flag. All three are fixed per holder at creation.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.ChatModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import holders.UserNotificationLikeChatViewHolder
import notification.UserNotification
import notification.UserNotificationLikeChatModel
import res.Layouts

class UserNotificationLikeChatAdapter(
    private val onOpenProfileListener: (uid: String) -> Unit,
    private val onOpenChatMessageListener: (chatModel: ChatModel, openComments: Boolean) -> Unit,
    private val onSendOpenNotificationAnalytics: (
        userNotification: UserNotification,
        closeScreen: Boolean
    ) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return UserNotificationLikeChatViewHolder(
            parent.inflate(Layouts.itemNotificationLike),
            onOpenProfileListener,
            onOpenChatMessageListener,
            onSendOpenNotificationAnalytics
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Claims positions holding a UserNotificationLikeChatModel, which is what lets
        // onBindViewHolder cast without checking.
        return items[position] is UserNotificationLikeChatModel
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val viewHolder = holder as UserNotificationLikeChatViewHolder
        val item = items[position] as UserNotificationLikeChatModel
        viewHolder.bind(item)
    }
}
