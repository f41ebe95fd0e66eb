/*
 * Contract for paged feed sources: only getFeedList must be implemented, and it returns items,
 * paging state and an optional error; loadObject and votePoll fail with NotImplementedError unless
 * overridden.
 */
package feed

import app.blogs.FeedFilter
import app.tag.model.FeedObject
import app.tag.model.PollVoteResult
import common.PagingState
import io.reactivex.Single

interface FeedRepository<out T : Any> {

    fun loadObject(objectId: String): Single<FeedObject> =
        Single.error(NotImplementedError())

    fun votePoll(pollId: String, optionId: String): Single<PollVoteResult> =
        Single.error(NotImplementedError())

    fun getFeedList(
        page: Int,
        cursor: Long?,
        count: Int = 20,
        response: String? = null,
        filter: FeedFilter? = null,
    ): Single<out Triple<List<T>, PagingState, Throwable?>>
}
