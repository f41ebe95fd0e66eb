package feed

import chat.ChatMessage
import etalon.sports.ru.comment.model.CommentModel

/** A row of a message feed: its id and, for a reply, its parent's. */
interface FeedItem {
    val id: String
    val parentId: String?
}

class ChatMessageFeedItem(val message: ChatMessage, override val parentId: String? = null) : FeedItem {
    override val id get() = message.id
}

class CommentFeedItem(val comment: CommentModel, override val parentId: String? = null) : FeedItem {
    override val id get() = comment.id
}

/** The feed's last row; an error row goes in before it. */
object FooterItem
