package feed

import common.ListFilter
import common.PagingInfo
import poll.PollFilter
import sport.Sport

import app.blogs.FeedFilter
import app.news.view.ContentItem
import data.ObjectModel
import model.PollOption

import ads2.AdSlot

import cq.v_2

interface FeedSource<T : ContentItem> {

    /**
     * Only page is required, and the other arguments default to null.
     */
    fun getFeedList(page: Int, showId: Long? = null, response: String? = null, filter: FeedFilter? = null): v_2<Triple<List<T>, PagingInfo, Throwable?>>

    fun getCacheKey(): AdSlot

    /**
     * The default returns false whatever flag is passed in.
     */
    fun isEnabled(enabled: Boolean): Boolean = false

    /**
     * This default and the one for loadPoll wrap a NotImplementedError, so sources override only
     * what they support.
     */
    fun loadObject(objectId: String): v_2<ObjectModel> = v_2.error(NotImplementedError())

    fun loadPoll(pollId: String, optionId: String): v_2<PollOption> = v_2.error(NotImplementedError())

    fun countPaged(items: List<Any>, type: ListFilter, view: String?, adSlot: Int): v_2<Int>

    fun countVotes(items: List<Any>, filter: PollFilter): v_2<Int>

    fun createModel(items: List<Any>, pollFilter: String): ContentItem

    fun getFeedTotals(items: List<Any>, overview: Sport, title: ListFilter, view: String?): v_2<Pair<Int, ListFilter>?>?
}
