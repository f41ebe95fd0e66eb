/*
 * Defines what a feed of ContentItem subtypes must provide: paged loading, an ad slot, and
 * counting reactions and poll votes over the current item list. isEnabled defaults to false, and
 * loadObject and loadPoll default to a Single that fails with NotImplementedError, so implementers
 * override only what they support. The last group of members only forwards to the core methods.
 */
package feed

import common.PagingInfo
import common.UserReaction
import actions.TypeAction
import events.FeedEvent
import events.PollCountEvent

import app.blogs.FeedFilter
import app.news.view.ContentItem
import data.ObjectModel
import model.PollOption

import ads2.AdSlot

import io.reactivex.Single

interface FeedSource<T : ContentItem> {

    /**
     * The third element lets a page carry an error without failing the Single.
     */
    fun getFeedList(page: Int, showId: Long? = null, response: String? = null, filter: FeedFilter? = null): Single<Triple<List<T>, PagingInfo, Throwable?>>

    fun getCacheKey(): AdSlot

    fun isEnabled(enabled: Boolean): Boolean = false

    /**
     * The failure reaches subscribers as an error signal, not as an exception thrown at call time.
     */
    fun loadObject(objectId: String): Single<ObjectModel> = Single.error(NotImplementedError())

    fun loadPoll(pollId: String, optionId: String): Single<PollOption> = Single.error(NotImplementedError())

    fun countPaged(items: List<Any>, reaction: UserReaction, objectId: String, count: Int): Single<Int>

    fun countVotes(items: List<Any>, event: PollCountEvent): Single<Int>

    fun createModel(items: List<Any>, objectId: String): ContentItem?

    fun getFeedTotals(items: List<Any>, typeAction: TypeAction, reaction: UserReaction, objectId: String): Single<Pair<Int, UserReaction>>

    // The feed store's names for the members above.
    fun loadFeed(page: Int, sessionToken: String?, feedType: FeedFilter?) = getFeedList(page, response = sessionToken, filter = feedType)
    /**
     * The arguments are positional, so cursor fills showId and objectId fills response, whereas
     * loadFeed passes sessionToken as response.
     */
    fun getFeed(page: Int, cursor: Long?, objectId: String?, feedType: FeedFilter?) = getFeedList(page, cursor, objectId, feedType)
    fun findItem(items: List<Any>, objectId: String) = createModel(items, objectId)
    fun handleEvent(items: List<Any>, event: FeedEvent) = countVotes(items, event)
    fun loadObjectPage(items: List<Any>, reaction: UserReaction, objectId: String, count: Int) = countPaged(items, reaction, objectId, count)
    fun rollbackReaction(items: List<Any>, typeAction: TypeAction, reaction: UserReaction, objectId: String) =
        getFeedTotals(items, typeAction, reaction, objectId)
    fun getAdConfig() = getCacheKey()
}
