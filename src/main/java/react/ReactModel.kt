package react

/** A reaction (LIKE, DISLIKE) that a notification tells of. */
data class ReactModel(val type: String)
