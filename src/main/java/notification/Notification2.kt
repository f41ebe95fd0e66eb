package notification

import chat.Chat
import comment.Comment
import react.ReactModel
import tag.TagModel
import types.NotificationType

/** One entry of the user's notification feed; [action] is what it tells of. */
data class Notification2(val id: String, val type: NotificationType, val createdAt: Long, val watchedAt: Long?, val action: NotificationAction)

/** What a notification tells of, by kind. */
sealed class NotificationAction

class CommentAction(val comment: Comment) : NotificationAction()

class ReplyToCommentAction(val text: String, val comment: Comment) : NotificationAction()

class ReactionOnCommentAction(val text: String, val comment: Comment, val reaction: ReactModel) : NotificationAction()

class ReplyToChatAction(val text: String, val chat: Chat) : NotificationAction()

class ReactionOnChatAction(val text: String, val chat: Chat, val reaction: ReactModel) : NotificationAction()

class ReactionOnBlogpostAction(val text: String, val tag: TagModel, val reaction: ReactModel) : NotificationAction()

class UnknownAction : NotificationAction()
