/*
 * Holds the notification list's row holders. The label holder only shows text. The abstract
 * reaction holder fills the text that a subclass builds in describe and sets the font weight from
 * the read state. Each of its three subclasses sets a click listener in init that first sends the
 * open analytics with closeScreen set to true, then opens what the notification is about. None of
 * the three passes onOpenUrl, so their text gets no link handling.
 */
package holders

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.ChatModel
import etalon.sports.ru.R
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.extension.setWebLinks
import notification.UserNotification
import notification.UserNotificationLabelModel
import notification.UserNotificationLikeBlogModel
import notification.UserNotificationLikeChatModel
import notification.UserNotificationLikeCommentModel

class UserNotificationLabelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val textView: TextView = view.findViewById(R.id.txt_text)

    fun bind(item: UserNotificationLabelModel) {
        textView.text = item.text
    }
}

/**
 * A reaction notification: its text, bold until it is read (its web addresses go to [onOpenUrl] where given); a tap reports
 * the opening and opens what it is about.
 */
abstract class UserNotificationLikeViewHolder<T : UserNotification>(view: View, private val onOpenUrl: ((String) -> Unit)? = null) :
    RecyclerView.ViewHolder(view) {
    private val textView: TextView = view.findViewById(R.id.txt_text)
    /**
     * Set by bind, and read by the subclasses' click listeners, which always act on the last bound
     * notification.
     */
    protected lateinit var item: T

    /**
     * Called on every bind; its result replaces the row's text.
     */
    protected abstract fun describe(item: T): String

    fun bind(item: T) {
        this.item = item
        textView.text = describe(item)
        // Set on each bind in both directions, so a reused row doesn't stay bold after a read
        // notification is bound to it.
        textView.typeface = if (item.isRead) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
        // Links are set up only when a callback was given; otherwise the text shows without link
        // handling.
        onOpenUrl?.let { textView.setWebLinks(itemView, it) }
    }
}

class UserNotificationLikeBlogViewHolder(
    view: View,
    onOpenProfileListener: (uid: String) -> Unit,
    onOpenBlogPostListener: (postId: String) -> Unit,
    onSendOpenNotificationAnalytics: (userNotification: UserNotification, closeScreen: Boolean) -> Unit
) : UserNotificationLikeViewHolder<UserNotificationLikeBlogModel>(view) {
    init {
        itemView.setOnClickListener {
            // Analytics goes out before navigation, with closeScreen set to true.
            onSendOpenNotificationAnalytics(item, true)
            onOpenBlogPostListener(item.postId)
        }
    }

    /**
     * Joins the notification's text and the post title. For example, "liked" and "Match report"
     * give "liked: Match report".
     */
    override fun describe(item: UserNotificationLikeBlogModel) = "${item.text}: ${item.title}"
}

class UserNotificationLikeChatViewHolder(
    view: View,
    onOpenProfileListener: (uid: String) -> Unit,
    onOpenChatMessageListener: (chatModel: ChatModel, openComments: Boolean) -> Unit,
    onSendOpenNotificationAnalytics: (userNotification: UserNotification, closeScreen: Boolean) -> Unit
) : UserNotificationLikeViewHolder<UserNotificationLikeChatModel>(view) {
    init {
        itemView.setOnClickListener {
            onSendOpenNotificationAnalytics(item, true)
            // Opens the chat message itself, with openComments set to false.
            onOpenChatMessageListener(item.chat, false)
        }
    }

    override fun describe(item: UserNotificationLikeChatModel) = "${item.text}: ${item.chat.text}"
}

class UserNotificationLikeCommentViewHolder(
    view: View,
    onOpenProfileListener: (uid: String) -> Unit,
    onOpenBlogPostListener: (postId: String) -> Unit,
    onOpenNewsListener: (newsId: String) -> Unit,
    onOpenCommentMessageListener: (commentModel: CommentModel, openComments: Boolean) -> Unit,
    onSendOpenNotificationAnalytics: (userNotification: UserNotification, closeScreen: Boolean) -> Unit
) : UserNotificationLikeViewHolder<UserNotificationLikeCommentModel>(view) {
    init {
        itemView.setOnClickListener {
            onSendOpenNotificationAnalytics(item, true)
            // Opens the comment itself, with openComments set to false; the blog and news
            // callbacks are not used here.
            onOpenCommentMessageListener(item.comment, false)
        }
    }

    override fun describe(item: UserNotificationLikeCommentModel) = "${item.text}: ${item.comment.text}"
}
