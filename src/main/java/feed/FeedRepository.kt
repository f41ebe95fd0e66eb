package feed

import app.blogs.FeedFilter
import app.tag.model.FeedObject
import app.tag.model.PollVoteResult
import common.PagingState
import cq.v_2

interface FeedRepository<out T : Any> {

    /**
     * Default implementations fail with NotImplementedError, so sources that lack the operation
     * need not override it.
     */
    fun loadObject(objectId: String): v_2<FeedObject> =
        v_2.error(NotImplementedError())

    fun votePoll(pollId: String, optionId: String): v_2<PollVoteResult> =
        v_2.error(NotImplementedError())

    fun getFeedList(
        page: Int,
        cursor: Long?,
        count: Int = 20,
        response: String? = null,
        filter: FeedFilter? = null,
    ): v_2<out Triple<List<T>, PagingState, Throwable?>>
}
