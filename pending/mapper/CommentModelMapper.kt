/*
 * Turns a stored CommentEntity into the CommentModel used for display. The one public function
 * forwards its two mappers to a private extension, which copies the plain fields and hands the
 * author id and the child comments to those mappers.
 */
package mapper

import app.comment.CommentStatus
import app.entity.CommentEntity
import app.mapping.UserFragmentMapper
import etalon.sports.ru.comment.model.CommentModel

object CommentModelMapper {

    /**
     * Both mappers are passed in on every call rather than held, so this object keeps no state and
     * each call can supply its own.
     */
    fun toCommentModel(
        comment: CommentEntity,
        childCommentMapper: ChildCommentModelMapper,
        userMapper : UserFragmentMapper
    ): CommentModel = comment.buildCommentModel(
        childCommentMapper = childCommentMapper,
        userMapper = userMapper
    )

    /**
     * The user is looked up from userId alone, the child comments go through childCommentMapper as
     * a whole list, and a null status becomes CommentStatus.NONE.
     */
    private fun CommentEntity.buildCommentModel(
        childCommentMapper: ChildCommentModelMapper,
        userMapper : UserFragmentMapper
    ): CommentModel = CommentModel(
        id = id,
        text = text,
        type = type,
        date = date,
        createdAt = createdAt,
        user = userMapper.toUser(userId),
        likeCount = likeCount,
        replyCount = replyCount,
        childComments = childCommentMapper.mapChildComments(childComments),
        status = status ?: CommentStatus.NONE,
        avatarUrl = avatarUrl,
        isEdited = isEdited,
        isDeleted = isDeleted,
        parentObject = parentObject
    )
}
