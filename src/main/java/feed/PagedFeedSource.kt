package feed

import android.content.Intent

import app.blogs.FeedFilter

import cq.b_2
import cq.v_2

import etalon.tribuna.com.enums.ObjectType

import actions.ActionType
import data.UserReaction
import events.FeedEvent

/**
 * Paged feed source: every call except getTitle, isActive, isLoaded and getCachedItems returns a
 * v_2 or b_2 wrapper instead of a plain value.
 */
interface PagedFeedSource<T : Any> {
    /**
     * Nullable, so callers must handle null as well as an empty list.
     */
    fun getCachedItems(): List<Any>?
    fun getNextPage(objectId: String? = null, feedType: FeedFilter? = null): v_2<List<Any>>
    fun getFeedList(sessionToken: String?, feedType: FeedFilter?): v_2<List<Any>>
    fun getTitle(): String?
    fun loadFeed(preloaded: Boolean): v_2<List<Any>>
    fun isActive(): Boolean 
    fun buildIntent(target: String?): v_2<Intent>
    fun countUnread(cacheKey: String): v_2<Int>
    fun isLoaded(): Boolean
    fun reaction(typeAction: ActionType, type: ObjectType, objectId: String, userReaction: UserReaction, objectPosition: Int): v_2<Triple<Int, Throwable?, Map<String, Any?>>>
    fun getItems(): v_2<List<Any>>
    fun votePoll(objectId: String, pollId: String, optionId: String): v_2<Int>
    fun countByCategory(category: String): v_2<Int>
    fun handleFeedEvent(event: FeedEvent): v_2<Int>
    fun rateApp(): v_2<Pair<List<Any>, String>>
    fun markRateAppShown(): b_2
    fun countUnreadFeedbackSent(): v_2<Int>
}
