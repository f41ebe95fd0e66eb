package comment

import app.codec.TopLevelCommentsFragment
import app.comment.CommentEntity

/** The top comments that a news item carries, as the cache keeps them. */
class CommentMapper {
    fun toComments(topLevelComments: TopLevelCommentsFragment?): List<CommentEntity> =
        topLevelComments?.list.orEmpty().map { CommentEntity(it.id, it.text, it.likesCount) }
}
