/*
 * Maps one action from the response into a NotificationAction by checking which section the action
 * carries and handing the matching nested entity to ActionItemFactory. The sections are checked in
 * a fixed order: content, then notice, then reply. Inside a notice, the notice type chooses
 * between blog, chat and comment handling. Inside a reply, the shape of the body decides instead.
 */
package notification2

import app.auth.facebook.ActionsResponse

import base.BaseMapper as Mapper

import blogmapper.BlogEntityMapper

import chatmapper.ChatEntityMapper

import content.ContentType

import mapper.SummaryPresenter

import notification.NotificationAction
import notification.UnknownAction

import reactmapper.ReactMapper

/**
 * Holds the four mappers that are handed on to ActionItemFactory on every map call.
 */
class ActionItemMapper(
    private val commentEntityDataMapper: SummaryPresenter,
    private val chatEntityDataMapper: ChatEntityMapper,
    private val blogEntityDataMapper: BlogEntityMapper,
    private val reactMapper: ReactMapper
) : Mapper<ActionsResponse.Action?, NotificationAction>() {

    override fun map(from: ActionsResponse.Action?): NotificationAction {

        // Content wins over notice and reply: an action carrying both content and a notice is
        // mapped as a plain comment. A null from also falls through every branch to UnknownAction.
        return if (from?.content() != null) {
            ActionItemFactory.createCommentItem(
                from.content()?.post()?.comment()?.entity(),
                commentEntityDataMapper
            )
        } else if (from?.notice() != null) {

            // The notice type both selects the branch and supplies the text, through
            // type().text().
            val notificationContentType = from.notice()?.type()

            when (notificationContentType) {
                // For blog posts the entity is read from body().comment(), and a missing type text
                // becomes an empty string through orEmpty.
                ContentType.BLOGPOST ->
                    ActionItemFactory.createBlogItem(
                        blogEntity = from.notice()?.body()?.comment()?.data()?.entity(),
                        text = from.notice()?.type()?.text().orEmpty(),
                        reactEntity = from.notice()?.reaction()?.item()?.entity(),
                        blogEntityMapper = blogEntityDataMapper,
                        reactMapper = reactMapper
                    )
                // Chat notices read the entity from body().chat() and share the reaction path with
                // the other notice branches.
                ContentType.CHAT ->
                    ActionItemFactory.createChatItemWithReaction(
                        chatEntity = from.notice()?.body()?.chat()?.data()?.entity(),
                        text = from.notice()?.type()?.text().orEmpty(),
                        reactEntity = from.notice()?.reaction()?.item()?.entity(),
                        chatEntityMapper = chatEntityDataMapper,
                        reactMapper = reactMapper
                    )
                // Comment notices take the entity from body().item(), not from body().comment().
                ContentType.COMMENT ->
                    ActionItemFactory.createCommentItemWithReaction(
                        commentEntity = from.notice()?.body()?.item()?.data()?.entity(),
                        text = from.notice()?.type()?.text().orEmpty(),
                        reactEntity = from.notice()?.reaction()?.item()?.entity(),
                        commentEntityMapper = commentEntityDataMapper,
                        reactMapper = reactMapper
                    )
                else -> UnknownAction()
            }
        } else if (from?.reply() != null) {
            // a reply refers either to a chat or to a comment
            if (from.reply()?.body()?.chat() != null) {
                // A chat body is checked before a comment body, so a reply whose body holds both
                // is treated as a chat reply.
                ActionItemFactory.createChatItem(
                    from.reply()?.body()?.chat()?.data()?.entity(),
                    from.reply()?.type()?.text().orEmpty(),
                    chatEntityDataMapper
                )
            } else if (from.reply()?.body()?.comment() != null) {
                ActionItemFactory.createCommentItemWithText(
                    from.reply()?.body()?.comment()?.data()?.entity(),
                    from.reply()?.type()?.text().orEmpty(),
                    commentEntityDataMapper
                )
            } else {
                // A reply whose body holds neither a chat nor a comment has nothing to map.
                UnknownAction()
            }
        } else {
            // Reached when from is null or holds none of content, notice or reply.
            UnknownAction()
        }
    }
}
