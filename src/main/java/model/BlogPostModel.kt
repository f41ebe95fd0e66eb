package model

import app.news.view.ContentItem
import common.UserReaction
import domain.PublicationStatus
import etalon.sports.ru.user.domain.model.UserModel

/** A blog post as its screens and the feed show it: the title, the publish date in seconds, its status and author. */
data class BlogPostModel(
    override val id: String,
    val title: String?,
    val publishDate: Long,
    val status: PublicationStatus,
    val author: UserModel?,
    override var reaction: UserReaction = UserReaction.NONE,
    override var reactCount: Int = 0,
    override val structuredDescription: List<Any> = emptyList(),
) : ContentItem
