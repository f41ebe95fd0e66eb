package feed

/** The feed's error row for a failed load. */
data class FeedErrorMapper(val error: Throwable)
