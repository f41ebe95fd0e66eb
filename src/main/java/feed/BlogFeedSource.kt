/*
 * Supplies blog posts to the feed. It asks a BlogPost FeedRepository for a page, maps the posts to
 * BlogPostModel and keeps the paging info and any error unchanged. Poll votes and object loads go
 * to the same repository.
 */
package feed

import common.PagingInfo

import app.blogs.FeedFilter
import mapping.BlogPostMapper
import app.mapper3.LinkMapper
import model.PollOption
import data.BlogPost
import data.ObjectModel

import ads2.AdSlot

import io.reactivex.Single

import model.BlogPostModel

class BlogFeedSource(
        private val feedRepository: FeedRepository<BlogPost>,
        private val blogPostMapper: BlogPostMapper,
        private val pollOptionMapper: LinkMapper
) : FeedItemUpdater<BlogPostModel>() {
    override fun getFeedList(page: Int, showId: Long?, response: String?, filter: FeedFilter?): Single<Triple<List<BlogPostModel>, PagingInfo, Throwable?>> {
        // Only page, showId and filter are passed, so pageSize and response take the repository
        // interface's defaults.
        return feedRepository.getFeedList(page, showId, filter = filter).map { data ->
            Triple(blogPostMapper.mapList(data.first), data.second, data.third)
        }
    }

    override fun loadPoll(pollId: String, optionId: String): Single<PollOption> =
        feedRepository.votePoll(pollId, optionId).map(pollOptionMapper::map)

    override fun loadObject(objectId: String): Single<ObjectModel> {
        return feedRepository.loadObject(objectId)
    }

    /**
     * The ad slot comes from a fixed key, unlike NewsFeedSource, which reads it from remote
     * config.
     */
    override fun getCacheKey() = AdSlot.fromKey("veryfewbannersandroid")
    /**
     * Returns the negation of its argument, where FeedSource's default always returns false.
     */
    override fun isEnabled(enabled: Boolean) = !enabled
}
