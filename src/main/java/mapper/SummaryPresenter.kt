/*
 * Turns a comment entity into a Comment with its user as a user model; null gives null.
 */
package mapper

import app.codec.CommentEntity
import app.mapping.toUserModel
import comment.Comment

/** Maps a notification's comment. */
class SummaryPresenter {
    fun toComment(entity: CommentEntity?) = entity?.let { Comment(it.id, it.text, it.objectClass, it.objectId, it.user?.toUserModel()) }
}
