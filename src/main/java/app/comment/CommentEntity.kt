package app.comment

/** One of the top comments that a news item carries. */
data class CommentEntity(val id: String, val text: String, val likesCount: Int)
