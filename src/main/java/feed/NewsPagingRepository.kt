/*
 * Adapts NewsRepository to FeedRepository for world-football news pages, and passes poll votes
 * straight through.
 */
package feed

import common.PagingInfo

import app.blogs.FeedFilter
import app.tag.model.NewsItem
import data.Poll

import io.reactivex.Single

import news.NewsRepository

class NewsPagingRepository(
    private val newsRepository: NewsRepository
) : FeedRepository<NewsItem> {
    override fun getFeedList(
        page: Int,
        showId: Long?,
        pageSize: Int,
        response: String?,
        filter: FeedFilter?
    ): Single<Triple<List<NewsItem>, PagingInfo, Throwable?>> {
        // response and filter are not used; page, showId and pageSize are forwarded in that order.
        return newsRepository.getWorldFootballNewsList2(page, showId, pageSize)
    }

    override fun votePoll(pollId: String, optionId: String): Single<Poll> {
        return newsRepository.votePoll2(pollId, optionId)
    }
}
