/*
 * Adapts a repository of NewsItem entries to FeedNewsItem for the FeedItemUpdater base class. Feed
 * pages and poll votes go to feedRepository, and their results are converted by the two mappers.
 * The cache key comes from remote config. Apart from the injected dependencies, no state is held.
 */
package feed

import app.blogs.FeedFilter
import app.remoteconfig.RemoteConfigRepository
import app.tag.model.NewsItem
import common.PagingState
import ads2.CacheKey
import cq.v_2
import app.mapper3.LinkMapper
import app.mapper3.PostMapper
import model.FeedNewsItem
import model.PollOption

/**
 * newsMapper converts only feed pages and pollOptionMapper converts only vote results, while
 * remoteConfigRepository is read only to build the cache key.
 */
class NewsFeedProcessor(
    private val feedRepository: FeedRepository<NewsItem>,
    private val newsMapper: PostMapper,
    private val pollOptionMapper: LinkMapper,
    private val remoteConfigRepository: RemoteConfigRepository,
) : FeedItemUpdater<FeedNewsItem>() {

    /**
     * Passes both ids unchanged to votePoll, then converts that result with
     * pollOptionMapper.mapNotNull.
     */
    override fun loadPoll(pollId: String, optionId: String): v_2<PollOption> =
        feedRepository
            .votePoll(pollId, optionId)
            .map(pollOptionMapper::mapNotNull)

    /**
     * count is not forwarded, so the repository default of 20 applies. categoryId is dropped.
     * Paging state and error pass through unchanged.
     */
    override fun getFeedList(
        page: Int,
        cursor: Long?,
        categoryId: String?,
        filter: FeedFilter?,
    ): v_2<Triple<List<FeedNewsItem>, PagingState, Throwable>> =
        feedRepository
            .getFeedList(
                page = page,
                cursor = cursor,
                filter = filter,
            )
            .map { (items, state, throwable): Triple<List<NewsItem>, PagingState, Throwable> ->
                Triple(
                    newsMapper.mapList(items),
                    state,
                    throwable,
                )
            }

    /**
     * The key changes whenever the remote config cache version changes.
     */
    override fun getCacheKey(): CacheKey = CacheKey.of(remoteConfigRepository.cacheVersion)
}
