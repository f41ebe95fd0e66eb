package copy

/** A comment's text, copied from its row. */
data class CommentCopy(val id: String, val text: String)
