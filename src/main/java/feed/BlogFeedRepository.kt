/*
 * Adapts the blogs repository to the feed contract, turning its results with toV2 into the
 * io.reactivex Singles the contract returns. votePoll picks the option whose id equals optionId
 * from the returned poll, so a poll lacking that option makes first throw inside map and the
 * Single fails.
 */
package feed

import app.blogs.FeedFilter
import app.tag.model.BlogPost
import app.tag.model.FeedObject
import app.tag.model.PollVoteResult
import blog.BlogsRepository
import common.PagingState
import io.reactivex.Single
import etalon.sports.ru.extension.toV2

class BlogFeedRepository(
    private val blogsRepository: BlogsRepository,
) : FeedRepository<BlogPost> {

    override fun loadObject(objectId: String): Single<FeedObject> =
        blogsRepository.deleteBlogPostRx(objectId).toV2()

    /** The vote's answer: the chosen option of the poll that the blogs repository's vote answers. */
    override fun votePoll(pollId: String, optionId: String): Single<PollVoteResult> =
        blogsRepository.voteRx(pollId, optionId).toV2().map { poll -> poll.options.first { it.id == optionId } }

    /**
     * The page number is passed on as the tab argument of getBlogsList2, together with count and
     * cursor; categoryId and filter are not used.
     */
    override fun getFeedList(
        page: Int,
        cursor: Long?,
        count: Int,
        categoryId: String?,
        filter: FeedFilter?,
    ): Single<Triple<List<BlogPost>, PagingState, Throwable?>> =
        blogsRepository.getBlogsList2(
            tab = page,
            count = count,
            cursor = cursor,
        )
}
