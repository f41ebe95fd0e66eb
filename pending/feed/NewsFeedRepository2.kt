/*
 * Adapts NewsRepository to FeedRepository for news items: a page is fetched by tag, and poll votes
 * pass straight through.
 */
package feed

import common.PagingInfo

import app.blogs.FeedFilter
import app.tag.model.NewsItem
import data.Poll

import cq.v_2

import news.NewsRepository

class NewsFeedRepository2(
        private val newsRepository: NewsRepository
) : FeedRepository<NewsItem> {
    override fun getFeedList(page: Int, showId: Long?, pageSize: Int, response: String?, filter: FeedFilter?): v_2<Triple<List<NewsItem>, PagingInfo, Throwable?>> {
        // The response argument serves as the tag, and showId and filter are ignored; page and
        // pageSize are forwarded unchanged.
        return newsRepository.getNewsByTag(response ?: "", page, pageSize)
    }

    override fun votePoll(pollId: String, optionId: String): v_2<Poll> {
        return newsRepository.votePoll2(pollId, optionId)
    }
}
