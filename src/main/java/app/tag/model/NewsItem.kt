/*
 * Defines NewsItem, a flat value holder for one news article, together with CommentsEntity, which
 * wraps its comment list, and a two-value NewsTag. NewsItem's list fields are ArrayLists.
 */
package app.tag.model

import app.comment.CommentEntity
import entity.UserSummaryEntity
import enums.ReactionType

enum class NewsTag { GENERAL, FUN }

/**
 * Keeps the comments in a mutable ArrayList.
 */
data class CommentsEntity(val commentList: ArrayList<CommentEntity>)

/** A news item as it is read from the server and kept in the cache. */
data class NewsItem(
    val id: String,
    val title: String,
    val articleImages: ArrayList<BlockBodyEntity>,
    val timestamp: Long,
    val commentCount: Int,
    val photo: String?,
    val source: String,
    val authorProfile: UserSummaryEntity?,
    val tags: ArrayList<TagElement>,
    val articleBlocks: ArrayList<BlockBodyEntity>,
    val commentsEntity: CommentsEntity,
    val likeByUser: Boolean,
    val canPersonalizeArticle: Boolean,
    val url: String,
    val canToggleComments: Boolean,
    val isCommentsVisible: Boolean,
    val likesCount: Int,
    val dislikesCount: Int,
    val videoUrl: String?,
    val reactionType: ReactionType,
)
