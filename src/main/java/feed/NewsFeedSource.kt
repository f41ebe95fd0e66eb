/*
 * Supplies news items to the feed. Pages come from a NewsItem FeedRepository and are mapped to
 * NewsModel, with the paging info and any error kept. Poll votes go through the same repository,
 * and the ad slot is built from remote config values.
 */
package feed

import common.PagingInfo

import app.blogs.FeedFilter
import app.mapper3.LinkMapper
import app.mapper3.PostMapper
import app.tag.model.NewsItem
import app.remoteconfig.RemoteConfigRepository
import model.PollOption

import ads2.AdSlot

import io.reactivex.Single

import model.NewsModel

class NewsFeedSource(
        private val feedRepository: FeedRepository<NewsItem>,
        private val newsMapper: PostMapper,
        private val pollOptionMapper: LinkMapper,
        private val remoteConfigRepository: RemoteConfigRepository
) : FeedItemUpdater<NewsModel>() {
    override fun getFeedList(page: Int, showId: Long?, response: String?, filter: FeedFilter?): Single<Triple<List<NewsModel>, PagingInfo, Throwable?>> {
        // Unlike BlogFeedSource, this forwards response, so a repository such as
        // NewsFeedRepository2 receives it as the tag to load.
        return feedRepository.getFeedList(page, showId, response = response, filter = filter).map { data ->
            Triple(newsMapper.mapList(data.first), data.second, data.third)
        }
    }

    override fun loadPoll(pollId: String, optionId: String): Single<PollOption> {
        // The repository's Poll passes through LinkMapper's mapNotNull, while BlogFeedSource uses
        // map; both keep the result typed as PollOption.
        return feedRepository.votePoll(pollId, optionId).map(pollOptionMapper::mapNotNull)
    }

    /**
     * The slot name, first ad position and interval are read from remote config on every call, not fixed when the
     * source is built.
     */
    override fun getCacheKey(): AdSlot =
        AdSlot(remoteConfigRepository.getAdSlotName(), remoteConfigRepository.getFeedAdPosition(), remoteConfigRepository.getFeedAdInterval())
}
