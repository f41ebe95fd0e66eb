package comment

/** A comment as a notification names it. */
data class Comment(val id: String, val text: String?)
