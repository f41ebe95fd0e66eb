package notification

import chat.ChatModel
import etalon.sports.ru.comment.model.CommentModel
import feed.FeedItem

/** A row of the user's notification feed; [id] is the notification's own, [isRead] whether it was watched. */
sealed class UserNotification : FeedItem {
    abstract val text: String
    abstract val isRead: Boolean
    override val parentId: String? get() = null
}

/** A heading between notification rows. */
data class UserNotificationLabelModel(val text: String)

/** Someone reacted to the user's blog post [postId]. */
data class UserNotificationLikeBlogModel(override val id: String, override val text: String, override val isRead: Boolean,
                                         val postId: String, val title: String) : UserNotification()

/** Someone reacted to the user's chat message. */
data class UserNotificationLikeChatModel(override val id: String, override val text: String, override val isRead: Boolean,
                                         val chat: ChatModel) : UserNotification()

/** Someone reacted to the user's comment. */
data class UserNotificationLikeCommentModel(override val id: String, override val text: String, override val isRead: Boolean,
                                            val comment: CommentModel) : UserNotification()

/** A comment on the user's content, or a reply to the user's comment. */
data class UserNotificationCommentBlogModel(override val id: String, override val text: String, override val isRead: Boolean,
                                            val comment: CommentModel) : UserNotification()

/** A reply to the user's chat message. */
data class UserNotificationChatModel(override val id: String, override val text: String, override val isRead: Boolean,
                                     val chat: ChatModel) : UserNotification()

/** A comment that names the user. */
data class UserNotificationMentionModel(override val id: String, override val text: String, override val isRead: Boolean,
                                        val comment: CommentModel) : UserNotification()
