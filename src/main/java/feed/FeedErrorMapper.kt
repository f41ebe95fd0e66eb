package feed

/** The feed's error row for a failed load: the feed adapter's error row. */
typealias FeedErrorMapper = error.ErrorItem
