package app.news.view

import common.UserReaction

/** A feed row that is content: its id, title, the user's reaction and its count, and its lead blocks. */
interface ContentItem {
    val id: String
    val title: String? get() = null
    var reaction: UserReaction
    var reactCount: Int
    val structuredDescription: List<Any>
}
