/*
 * News feed repository that chooses the news repository's list call by filter and passes page,
 * cursor and count on unchanged; categoryId is ignored, votes go to votePoll2, and loadObject
 * keeps the interface's failing default.
 */
package feed

import app.blogs.FeedFilter
import app.tag.model.NewsItem
import app.tag.model.PollVoteResult
import common.PagingState
import io.reactivex.Single
import news.NewsRepository

class NewsRepositoryFeedSource(
    private val newsRepository: NewsRepository,
) : FeedRepository<NewsItem> {

    override fun votePoll(pollId: String, optionId: String): Single<PollVoteResult> =
        newsRepository.votePoll2(pollId, optionId)

    override fun getFeedList(
        page: Int,
        cursor: Long?,
        count: Int,
        categoryId: String?,
        filter: FeedFilter?,
    ): Single<Triple<List<NewsItem>, PagingState, Throwable?>> =
        when (filter) {
            // FUN_NEWS_TAB requests the fun-news list alone, while MIXED_NEWS_AND_FUN_TAB below
            // requests the mixed list.
            FeedFilter.FUN_NEWS_TAB -> {
                newsRepository.getFunNewsList2(
                    page = page,
                    cursor = cursor,
                    count = count,
                )
            }
            FeedFilter.MIXED_NEWS_AND_FUN_TAB -> {
                newsRepository.getMixedNewsList2(
                    page = page,
                    cursor = cursor,
                    count = count,
                )
            }
            else -> {
                // Any other filter, including null, falls back to the plain news list.
                newsRepository.getNewsList2(
                    page = page,
                    cursor = cursor,
                    count = count,
                )
            }
        }
}
