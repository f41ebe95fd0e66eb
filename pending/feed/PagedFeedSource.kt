package feed

import android.content.Intent

import common.ListFilter

import app.blogs.FeedFilter

import cq.b_2
import cq.v_2

import etalon.tribuna.com.enums.ObjectType

import poll.PollFilter
import sport.Sport

/**
 * Paged feed source: every call except getTitle, isActive, isLoaded and getCachedItems returns a
 * v_2 or b_2 wrapper instead of a plain value.
 */
interface PagedFeedSource<T : Any> {
    /**
     * Nullable, so callers must handle null as well as an empty list.
     */
    fun getCachedItems(): List<Any>?
    fun getNextPageFeedList(cacheKey: String? = null, filter: FeedFilter? = null): v_2<List<Any>>
    fun getPage(cacheKey: String, filter: FeedFilter?): v_2<List<Any>>
    fun getTitle(): String?
    fun loadFeed(preloaded: Boolean): v_2<List<Any>>
    fun isActive(): Boolean 
    fun buildIntent(withIgnoreExtenal: String): v_2<Intent>
    fun countUnread(cacheKey: String): v_2<Int>
    fun isLoaded(): Boolean
    fun loadObjectPage(sport: Sport, objectType: ObjectType, objectId: String, filter: ListFilter, page: Int): v_2<Triple<Int, Throwable?, Map<String, Any>>>
    fun getItems(): v_2<List<Any>>
    fun countByFilter(filter: String, method: String, code: String?): v_2<Int>
    fun countByCategory(category: String): v_2<Int>
    fun countByPollFilter(filter: PollFilter): v_2<Int>
    fun getPagingState(): v_2<Pair<List<Any>, String>>
    fun observeChanges(): b_2
    fun countItems(): v_2<Int>
}
