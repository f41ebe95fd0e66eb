package model

import enums.ReactionType
import etalon.sports.ru.user.domain.model.UserModel

/** A news item as the feed and the article show it. */
data class PostModel(
    override val id: String,
    override val title: String,
    val date: Long,
    val photo: String?,
    val source: String,
    val url: String,
    val author: UserModel?,
    val tags: List<TagModel>,
    override val structuredDescription: List<StructuredDescriptionItem>,
    val blocks: List<StructuredDescriptionItem>,
    val commentCount: Int,
    val isCommentsVisible: Boolean,
    val videoUrl: String?,
    override var reactCount: Int,
    override var reaction: ReactionType,
) : News
