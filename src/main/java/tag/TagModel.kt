package tag

/** A blog post as a notification names it. */
data class TagModel(val id: String, val title: String?)
