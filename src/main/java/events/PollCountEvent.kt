package events

/** A poll of a feed item got [count] votes. */
data class PollCountEvent(val newsId: String, val count: Int)

typealias FeedEvent = PollCountEvent
