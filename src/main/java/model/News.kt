package model

import app.news.view.ContentItem
import common.UserReaction

/** A news row that the feed shows and reacts on. */
interface News : ContentItem {
    var reactionCount: Int
        get() = reactCount
        set(value) {
            reactCount = value
        }

    fun addReaction(reaction: UserReaction) {
        this.reaction = reaction
    }
}

typealias NewsModel = PostModel

/** The votes counter of a feed item's poll. */
class PollCounter {
    var count = 0
        private set

    fun setCount(count: Int) {
        this.count = count
    }
}

/** A lead block that shows a poll's vote count. */
class PollDescriptionItem(val counter: PollCounter?) : StructuredDescriptionItem
