/*
 * Declares a paged, cached feed. It loads pages, applies reactions and poll votes, counts items by
 * key or category, and drives a rate-app prompt. It contains declarations only.
 */
package feed

import android.content.Intent

import app.blogs.FeedFilter

import io.reactivex.Completable
import io.reactivex.Single

import etalon.tribuna.com.enums.ObjectType

import actions.ActionType
import data.UserReaction
import events.FeedEvent

/**
 * Paged feed source: every call except getTitle, isActive, isLoaded and getCachedItems returns a
 * Single or Completable wrapper instead of a plain value.
 */
interface PagedFeedSource<T : Any> {
    /**
     * The result is nullable, so callers can tell an absent cache from an empty one.
     */
    fun getCachedItems(): List<Any>?
    fun getNextPage(objectId: String? = null, feedType: FeedFilter? = null): Single<List<Any>>
    fun getFeedList(sessionToken: String?, feedType: FeedFilter?): Single<List<Any>>
    fun getTitle(): String?
    fun loadFeed(preloaded: Boolean): Single<List<Any>>
    fun isActive(): Boolean 
    fun buildIntent(target: String?): Single<Intent>
    fun countUnread(cacheKey: String): Single<Int>
    fun isLoaded(): Boolean
    /**
     * The Triple carries a count, an optional Throwable and a map of values, so an error can be
     * reported while the Single still succeeds.
     */
    fun reaction(typeAction: ActionType, type: ObjectType, objectId: String, userReaction: UserReaction, objectPosition: Int): Single<Triple<Int, Throwable?, Map<String, Any?>>>
    fun getItems(): Single<List<Any>>
    fun votePoll(objectId: String, pollId: String, optionId: String): Single<Int>
    fun countByCategory(category: String): Single<Int>
    fun handleFeedEvent(event: FeedEvent): Single<Int>
    fun rateApp(): Single<Pair<List<Any>, String>>
    /**
     * Completes without a value, unlike every other wrapped call here, which emits a result.
     */
    fun markRateAppShown(): Completable
    fun countUnreadFeedbackSent(): Single<Int>
}
