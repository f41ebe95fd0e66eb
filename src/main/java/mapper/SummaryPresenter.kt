package mapper

import app.codec.CommentEntity
import comment.Comment

/** Maps a notification's comment. */
class SummaryPresenter {
    fun toComment(entity: CommentEntity?) = entity?.let { Comment(it.id, it.text) }
}
