/*
 * Turns nullable codec entities into NotificationAction values for the notification feed, and
 * falls back to UnknownAction when something cannot be mapped. Each public create method forwards
 * its arguments to a private builder. The builder maps the main entity with the supplied mapper,
 * maps the reaction too where one is needed, and wraps the results in a concrete action. The
 * mappers arrive as arguments on every call, so the object keeps no state of its own, and callers
 * may use it from anywhere in any order.
 */
package notification2

import app.codec.BlogEntity
import app.codec.ChatEntity
import app.codec.CommentEntity
import app.codec.ReactEntity

import blogmapper.BlogEntityMapper

import chat.Chat

import chatmapper.ChatEntityMapper

import comment.Comment

import mapper.SummaryPresenter

import notification.CommentAction
import notification.NotificationAction
import notification.ReactionOnBlogpostAction
import notification.ReactionOnChatAction
import notification.ReactionOnCommentAction
import notification.ReplyToChatAction
import notification.ReplyToCommentAction
import notification.UnknownAction

import react.ReactModel

import reactmapper.ReactMapper

import tag.TagModel

object ActionItemFactory {

    /**
     * Builds a ReactionOnBlogpostAction only when both the tag and the reaction map to non-null
     * values; text is passed through unchanged, even when empty.
     */
    fun createBlogItem(
        blogEntity: BlogEntity?,
        text: String,
        reactEntity: ReactEntity?,
        blogEntityMapper: BlogEntityMapper,
        reactMapper: ReactMapper
    ): NotificationAction = buildBlogItem(blogEntity, text, reactEntity, blogEntityMapper, reactMapper)

    /**
     * Builds a ReplyToChatAction from the mapped chat, and needs no reaction.
     */
    fun createChatItem(
        chatEntity: ChatEntity?,
        text: String,
        chatEntityMapper: ChatEntityMapper
    ): NotificationAction = buildChatItem(chatEntity, text, chatEntityMapper)

    /**
     * Like createChatItem, but a reaction is also required, so a missing reaction gives
     * UnknownAction even when the chat maps fine.
     */
    fun createChatItemWithReaction(
        chatEntity: ChatEntity?,
        text: String,
        reactEntity: ReactEntity?,
        chatEntityMapper: ChatEntityMapper,
        reactMapper: ReactMapper
    ): NotificationAction = buildChatItemWithReaction(chatEntity, text, reactEntity, chatEntityMapper, reactMapper)

    /**
     * Produces a CommentAction, which carries only the comment and no text.
     */
    fun createCommentItem(
        commentEntity: CommentEntity?,
        commentEntityMapper: SummaryPresenter
    ): NotificationAction = buildCommentItem(commentEntity, commentEntityMapper)

    fun createCommentItemWithText(
        commentEntity: CommentEntity?,
        text: String,
        commentEntityMapper: SummaryPresenter
    ): NotificationAction = buildCommentItemWithText(commentEntity, text, commentEntityMapper)

    fun createCommentItemWithReaction(
        commentEntity: CommentEntity?,
        text: String,
        reactEntity: ReactEntity?,
        commentEntityMapper: SummaryPresenter,
        reactMapper: ReactMapper
    ): NotificationAction = buildCommentItemWithReaction(commentEntity, text, reactEntity, commentEntityMapper, reactMapper)

    /**
     * If toTag returns null, toReaction is never called. The final plain let, not ?.let, runs on a
     * null result as well, and that is what turns any failed step into UnknownAction instead of
     * returning null.
     */
    private fun buildBlogItem(
        blogEntity: BlogEntity?,
        text: String,
        reactEntity: ReactEntity?,
        blogEntityMapper: BlogEntityMapper,
        reactMapper: ReactMapper
    ): NotificationAction = blogEntityMapper.toTag(blogEntity)
        ?.let { tag: TagModel ->
            reactMapper
                .toReaction(reactEntity)?.let { reaction: ReactModel ->
                    ReactionOnBlogpostAction(
                        text,
                        tag,
                        reaction
                    )
                }
        }
        .let { action: NotificationAction? ->
            action ?: UnknownAction()
        }

    /**
     * For example, if toChat returns null, the ?.let is skipped, action is null, and the caller
     * gets UnknownAction.
     */
    private fun buildChatItem(
        chatEntity: ChatEntity?,
        text: String,
        chatEntityMapper: ChatEntityMapper
    ): NotificationAction =
        chatEntityMapper
            .toChat(chatEntity)
            ?.let { chat: Chat ->
                ReplyToChatAction(
                    text,
                    chat
                )
            }.let { action: NotificationAction? -> action ?: UnknownAction() }

    /**
     * The nested ?.let means both toChat and toReaction must return non-null before a
     * ReactionOnChatAction is built.
     */
    private fun buildChatItemWithReaction(
        chatEntity: ChatEntity?,
        text: String,
        reactEntity: ReactEntity?,
        chatEntityMapper: ChatEntityMapper,
        reactMapper: ReactMapper
    ): NotificationAction = chatEntityMapper
        .toChat(chatEntity)
        ?.let { chat: Chat ->
            reactMapper
                .toReaction(reactEntity)
                ?.let { reaction ->
                    ReactionOnChatAction(
                        text,
                        chat,
                        reaction
                    )
                }
        }
        .let { action: NotificationAction? ->
            action ?: UnknownAction()
        }

    /**
     * Same null-to-UnknownAction fallback as the other builders, with a single mapping step.
     */
    private fun buildCommentItem(commentEntity: CommentEntity?, commentEntityMapper: SummaryPresenter): NotificationAction =
        commentEntityMapper
            .toComment(commentEntity)
            ?.let { comment: Comment ->
                CommentAction(
                    comment
                )
            }
            .let { action: NotificationAction? -> action ?: UnknownAction() }

    /**
     * Differs from buildCommentItem only in pairing the comment with text as a
     * ReplyToCommentAction.
     */
    private fun buildCommentItemWithText(
        commentEntity: CommentEntity?,
        text: String,
        commentEntityMapper: SummaryPresenter
    ): NotificationAction = commentEntityMapper
        .toComment(commentEntity)
        ?.let { comment: Comment ->
            ReplyToCommentAction(
                text,
                comment
            )
        }
        .let { action: NotificationAction? -> action ?: UnknownAction() }

    /**
     * The comment is mapped first, and the reaction is mapped only when the comment is non-null;
     * either one being null yields UnknownAction.
     */
    private fun buildCommentItemWithReaction(
        commentEntity: CommentEntity?,
        text: String,
        reactEntity: ReactEntity?,
        commentEntityMapper: SummaryPresenter,
        reactMapper: ReactMapper
    ): NotificationAction = commentEntityMapper
        .toComment(commentEntity)
        ?.let { comment: Comment ->
            reactMapper
                .toReaction(reactEntity)
                ?.let { reaction ->
                    ReactionOnCommentAction(
                        text,
                        comment,
                        reaction
                    )
                }
        }
        .let { action: NotificationAction? ->
            action ?: UnknownAction()
        }
}
