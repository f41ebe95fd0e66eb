/*
 * Feed repository for the main news list: votes go to votePoll2, and each page request passes
 * page, cursor and count to getMainNewsList2, ignoring categoryId and filter. loadObject keeps the
 * interface's failing default.
 */
package feed

import app.blogs.FeedFilter
import app.tag.model.NewsItem
import app.tag.model.PollVoteResult
import common.PagingState
import io.reactivex.Single
import news.NewsRepository

class NewsFeedRepository(
    private val newsRepository: NewsRepository,
) : FeedRepository<NewsItem> {

    override fun votePoll(pollId: String, optionId: String): Single<PollVoteResult> = newsRepository.votePoll2(pollId, optionId)

    override fun getFeedList(
        page: Int,
        cursor: Long?,
        count: Int,
        categoryId: String?,
        filter: FeedFilter?,
    ): Single<Triple<List<NewsItem>, PagingState, Throwable?>> =
        newsRepository.getMainNewsList2(
            page = page,
            cursor = cursor,
            count = count,
        )
}
