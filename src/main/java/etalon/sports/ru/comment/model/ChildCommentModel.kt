package etalon.sports.ru.comment.model

import enums.ReactionType
import etalon.sports.ru.user.domain.model.UserModel

/** A reply in a comment's thread. */
data class ChildCommentModel(
    val id: String,
    val parentId: String,
    val text: String,
    val date: Long,
    val user: UserModel,
    var reactionCount: Int,
    var reaction: ReactionType?
)
