/*
 * Serves news lists, single news items, tag feeds, tag-follow state and poll votes from a GraphQL
 * backend through an Apollo client. The paged feeds and votes come back as RxJava Singles; single
 * items, tag feeds and the vote stream come back as Kotlin Flows of Resource. The five paged feed
 * methods share one pattern. Each one runs a query, maps every news fragment with PostMapper,
 * takes the page info from the server or builds it with createPageInfoFor, and saves the page to
 * NewsCache on the app scope. On any error it answers with cached news plus that error. The
 * methods ending in 2 reshape those Triples so their callers can page with PagingState.
 */
package news

import app.auth.facebook.FunNewsQuery
import app.auth.facebook.GetNewsByIdQuery
import app.auth.facebook.GetNewsListByDateQuery
import app.auth.facebook.MainNewsQuery
import app.auth.facebook.MixedNewsQuery
import app.auth.facebook.NewsListByTagQuery
import app.auth.facebook.Resource
import app.auth.facebook.TagFollowedQuery
import app.auth.facebook.TagNewsFeedQuery
import app.auth.facebook.VotePollMutation
import app.auth.facebook.WorldFootballNewsQuery
import app.cache.NewsCache
import app.coroutines.CoroutineScopeProvider
import app.coroutines2.CoroutineDispatcherProvider
import app.mapper3.PollMapper
import app.mapper3.PostMapper
import app.mapper3.TagMapper
import paging.Cursor
import paging.PageInfo
import app.tag.TagSourceType
import app.tag.model.NewsItem
import app.tag.model.NewsTag
import app.tag.model.Poll
import app.tag.model.PollVoteResult
import common.PagingState
import app.type.NewsGroup
import app.type.NewsSourceType
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import com.apollographql.apollo.rx2.rxMutate
import com.apollographql.apollo.rx2.rxQuery
import etalon.sports.ru.extension.checkErrors
import etalon.sports.ru.extension.errorOrNull
import etalon.sports.ru.extension.logError
import etalon.sports.ru.extension.toTimestamp
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Holds no mutable state of its own. currentDate is fixed when the repository is built and is the
 * cache read's starting point whenever a feed is asked for without an id. The cache, the mappers,
 * the dispatcher and the app scope are shared by all the methods.
 */
class NewsRepository(
    private val newsLocalDataSource: NewsCache,
    private val currentDate: Date,
    private val apolloClient: ApolloClient,
    private val newsMapper: PostMapper,
    private val pollMapper: PollMapper,
    private val tagsModelDataMapper: TagMapper,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val appScopeProvider: CoroutineScopeProvider,
) {
    /**
     * Returns the main feed page as (news, page info, error). The error slot is null when the data
     * came from the network, and it holds the failure when the list came from the cache instead.
     * The page argument is used only when the server sends no page info of its own.
     */
    fun getMainNewsList(
        page: Int,
        id: Long?,
        take: Int,
    ): Single<Triple<List<NewsItem>, PageInfo, Throwable?>> {
        // A null id becomes an absent Input, so the first page is requested without a cursor. The
        // fixed string is passed to the query as it stands.
        val query = MainNewsQuery(Input.fromNullable(id?.toString()), Input.fromNullable(take), "paris_saint_germain")

        // singleOrError makes the Single fail if the query emits no response or more than one.
        return apolloClient.rxQuery(query).singleOrError()
            .flatMap { response ->
                response.checkErrors()
                // mapNotNull drops items whose fragment is missing or that toPost maps to null, so
                // a page can hold fewer than take items. Only a missing list, not an empty one,
                // takes the NullPointerException path.
                response.data?.feed?.tagNewsList?.list
                    ?.mapNotNull { item -> newsMapper.toPost(item?.fragments?.newsBodyFragment) }
                    ?.let { listEntity ->
                        val pageInfo = pollMapper.toPageInfo(response.data?.feed?.tagNewsList?.pageInfo?.byCursor?.fragments?.pageInfo)
                            ?: createPageInfoFor(page, take, listEntity.size)

                        // When pollMapper finds no server page info, the fallback is used. For
                        // example, page 2, take 20 and 20 mapped items give Cursor("3", true).
                        // With 13 items the result is Cursor("3", false).
                        Single.just(Triple(listEntity, pageInfo, null as Throwable?))
                    }
                    ?: Single.error(NullPointerException("getMainNewsList"))
            }
            .doOnSuccess { (newsList) ->
                appScopeProvider.getScope().launch {
                    // The save is launched on the app scope and not awaited, so the result reaches
                    // the subscriber without waiting for the write.
                    newsLocalDataSource.saveNews(newsList, NewsTag.GENERAL)
                }
            }
            .onErrorResumeNext { throwable ->
                newsLocalDataSource.getNewsList(id ?: currentDate.time.toTimestamp(), take, NewsTag.GENERAL)
                    .map { newsList -> Triple(newsList, PageInfo(Cursor(null, false)), throwable) }
            }
    }

    /**
     * Same flow as getMainNewsList, with MixedNewsQuery. Its pages are saved to and read from the
     * GENERAL tag as well.
     */
    fun getMixedNewsList(
        page: Int,
        id: Long?,
        take: Int,
    ): Single<Triple<List<NewsItem>, PageInfo, Throwable?>> {
        // The same cursor, page size and fixed string arguments as the main feed.
        val query = MixedNewsQuery(Input.fromNullable(id?.toString()), Input.fromNullable(take), "paris_saint_germain")

        // Anything thrown by checkErrors or the mapping inside flatMap becomes an error of the
        // Single, and so goes to the cache fallback below.
        return apolloClient.rxQuery(query).singleOrError()
            .flatMap { response ->
                response.checkErrors()
                response.data?.feed?.tagNewsList?.list
                    ?.mapNotNull { item -> newsMapper.toPost(item?.fragments?.newsBodyFragment) }
                    ?.let { listEntity ->
                        val pageInfo =
                            pollMapper.toPageInfo(response.data?.feed?.tagNewsList?.pageInfo?.byCursor?.fragments?.pageInfo)
                                ?: createPageInfoFor(page, take, listEntity.size)
                        // The null error slot marks this page as fresh from the network.
                        Single.just(Triple(listEntity, pageInfo, null as Throwable?))
                    }
                    ?: Single.error(NullPointerException("getMixedNewsList"))
            }
            .doOnSuccess { (newsList) ->
                appScopeProvider.getScope().launch {
                    // Written under GENERAL, so cache reads for the main, mixed, world football
                    // and date feeds all draw from the same stored pages.
                    newsLocalDataSource.saveNews(newsList, NewsTag.GENERAL)
                }
            }
            .onErrorResumeNext { throwable ->
                newsLocalDataSource.getNewsList(id ?: currentDate.time.toTimestamp(), take, NewsTag.GENERAL)
                    .map { newsList ->
                        Triple(newsList, PageInfo(Cursor(null, false)), throwable)
                    }
            }
    }

    /**
     * Same flow as getMainNewsList, with WorldFootballNewsQuery.
     */
    fun getWorldFootballNewsList(
        page: Int,
        id: Long?,
        take: Int,
    ): Single<Triple<List<NewsItem>, PageInfo, Throwable?>> {
        // The same argument shape as the other tag-list feeds.
        val query = WorldFootballNewsQuery(Input.fromNullable(id?.toString()), Input.fromNullable(take), "paris_saint_germain")

        // Errors from the query itself, such as network failures, are also caught by
        // onErrorResumeNext.
        return apolloClient.rxQuery(query).singleOrError()
            .flatMap { response ->
                response.checkErrors()
                // The data path is the same tagNewsList used by the main and mixed queries.
                response.data?.feed?.tagNewsList?.list
                    ?.mapNotNull { item -> newsMapper.toPost(item?.fragments?.newsBodyFragment) }
                    ?.let { listEntity ->
                        val pageInfo =
                            pollMapper.toPageInfo(response.data?.feed?.tagNewsList?.pageInfo?.byCursor?.fragments?.pageInfo)
                                ?: createPageInfoFor(page, take, listEntity.size)
                        // Page info comes from the server when present, or from createPageInfoFor
                        // otherwise.
                        Single.just(Triple(listEntity, pageInfo, null as Throwable?))
                    }
                    ?: Single.error(NullPointerException("getWorldFootballNewsList"))
            }
            .doOnSuccess { (newsList) ->
                appScopeProvider.getScope().launch {
                    // A fire-and-forget save, as in the other feeds.
                    newsLocalDataSource.saveNews(newsList, NewsTag.GENERAL)
                }
            }
            .onErrorResumeNext { throwable ->
                newsLocalDataSource.getNewsList(id ?: currentDate.time.toTimestamp(), take, NewsTag.GENERAL)
                    .map { newsList ->
                        Triple(newsList, PageInfo(Cursor(null, false)), throwable)
                    }
            }
    }

    /**
     * Same flow as getMainNewsList, with FunNewsQuery. This feed both saves and reads under
     * NewsTag.FUN, so its cached pages are kept apart from the GENERAL ones.
     */
    fun getFunNewsList(
        page: Int,
        id: Long?,
        take: Int,
    ): Single<Triple<List<NewsItem>, PageInfo, Throwable?>> {
        // The same argument shape as the other tag-list feeds.
        val query = FunNewsQuery(Input.fromNullable(id?.toString()), Input.fromNullable(take), "paris_saint_germain")

        // The single response is checked and mapped inside flatMap below.
        return apolloClient.rxQuery(query).singleOrError()
            .flatMap { response ->
                response.checkErrors()
                // The same list path and null-dropping mapping as the main feed.
                response.data?.feed?.tagNewsList?.list
                    ?.mapNotNull { item -> newsMapper.toPost(item?.fragments?.newsBodyFragment) }
                    ?.let { listEntity ->
                        val pageInfo =
                            pollMapper.toPageInfo(response.data?.feed?.tagNewsList?.pageInfo?.byCursor?.fragments?.pageInfo)
                                ?: createPageInfoFor(page, take, listEntity.size)
                        // A successful network page, with no error attached.
                        Single.just(Triple(listEntity, pageInfo, null as Throwable?))
                    }
                    ?: Single.error(NullPointerException("getFunNewsList"))
            }
            .doOnSuccess { (newsList) ->
                appScopeProvider.getScope().launch {
                    // The tag here must match the FUN tag in the fallback read below, or the
                    // fallback would not find these pages.
                    newsLocalDataSource.saveNews(newsList, NewsTag.FUN)
                }
            }
            .onErrorResumeNext { throwable ->
                newsLocalDataSource.getNewsList(id ?: currentDate.time.toTimestamp(), take, NewsTag.FUN)
                    .map { newsList ->
                        Triple(newsList, PageInfo(Cursor(null, false)), throwable)
                    }
            }
    }

    /**
     * Same flow as getMainNewsList, with GetNewsListByDateQuery. The list is read from
     * feed.newList instead of tagNewsList.
     */
    fun getNewsList(
        page: Int,
        id: Long?,
        take: Int,
    ): Single<Triple<List<NewsItem>, PageInfo, Throwable?>> {
        // It passes the id as cursor, the page size, NewsGroup.GROUP_A and a fixed string
        // argument.
        val query = GetNewsListByDateQuery(
            Input.fromNullable(id?.toString()),
            Input.fromNullable(take),
            Input.fromNullable(NewsGroup.GROUP_A),
            "matchday"
        )

        // The response is checked and mapped inside flatMap.
        return apolloClient.rxQuery(query).singleOrError()
            .flatMap { response ->
                response.checkErrors()
                // Here the list and its page info live under newList, not tagNewsList.
                response.data?.feed?.newList?.list
                    ?.mapNotNull { item -> newsMapper.toPost(item?.fragments?.newsBodyFragment) }
                    ?.let { listEntity ->
                        val pageInfo =
                            pollMapper.toPageInfo(response.data?.feed?.newList?.pageInfo?.byCursor?.fragments?.pageInfo)
                                ?: createPageInfoFor(page, take, listEntity.size)
                        // Page info comes from the server, or from createPageInfoFor when the
                        // server sends none.
                        Single.just(Triple(listEntity, pageInfo, null as Throwable?))
                    }
                    ?: Single.error(NullPointerException("getNewsList"))
            }
            .doOnSuccess { (newsList) ->
                appScopeProvider.getScope().launch {
                    // Stored under GENERAL, together with the main, mixed and world football
                    // feeds.
                    newsLocalDataSource.saveNews(newsList, NewsTag.GENERAL)
                }
            }
            .onErrorResumeNext { throwable ->
                newsLocalDataSource.getNewsList(id ?: currentDate.time.toTimestamp(), take, NewsTag.GENERAL)
                    .map { newsList ->
                        Triple(newsList, PageInfo(Cursor(null, false)), throwable)
                    }
            }
    }

    /**
     * Fetches one page of a tag's news feed. cacheKey, when given, goes to the query as the
     * position to continue from; a null cacheKey leaves it absent.
     */
    fun getNewsByTag(
        tagId: String,
        page: Int,
        take: Int,
        cacheKey: String? = null,
    ): Single<Triple<List<NewsItem>, PageInfo, Throwable?>> {
        // This method has no cache fallback, so errors reach the caller and the third slot is
        // always null.
        return apolloClient.rxQuery(
            TagNewsFeedQuery(tagId, Input.fromNullable(cacheKey), NewsSourceType.TAG, true, Input.fromNullable(take))
        )
            .singleOrError()
            .flatMap { response ->
                response.errorOrNull()?.let { failure ->
                    Single.error(failure)
                } ?: run {
                    // It unwraps each list entry's value and skips the null ones. A missing list
                    // becomes an empty one, so there is no error on an absent list.
                    val news = response.data?.feed?.tagNewsList?.list?.mapNotNull { it.value }
                        .orEmpty()
                    // Entries that toPost maps to null are dropped.
                    val mappedNews = news.mapNotNull { newsMapper.toPost(it.fragments.newsBodyFragment) }

                    // Server paging is read from endCursor and hasNextPage directly, without
                    // pollMapper.
                    val pageInfo = response.data?.feed?.tagNewsList?.pageInfo
                        ?.let { info ->
                            PageInfo(Cursor(info.endCursor, info.hasNextPage))
                        }
                        ?: createPageInfoFor(page, take, mappedNews.size)

                    // Returned as an error-free Triple, even when the list is empty.
                    Single.just(Triple(mappedNews, pageInfo, null))
                }
            }
    }

    /**
     * Emits loading first, then either the mapped news item or, on failure, the cached copy or an
     * error.
     */
    fun getNewsById(seoNewsId: String): Flow<Resource<NewsItem>> {
        // toFlow turns the Apollo call into a cold Flow, so the query runs on collection.
        return apolloClient.query(GetNewsByIdQuery(id = seoNewsId)).toFlow()
            .map { apolloResponse ->
                val news = apolloResponse.data?.newsById?.fragments?.newsBodyFragment?.let { newsFragment ->
                    newsMapper.toPost(newsFragment)
                } ?: throw Exception("body is null")
                // The success Resource carries an empty metadata map.
                Resource.success(news, emptyMap())
            }
            .onStart { emit(Resource.loading()) }
            .catch { exception ->
                exception.logError()
                // Fall back to the locally stored copy of the news
                val cachedPost = newsLocalDataSource.getNewsById(seoNewsId).firstOrNull()
                // A cache hit hides the network error from the collector. An error Resource is
                // emitted only when the cache has no entry. Because catch sits before flowOn, the
                // query, the mapping and this cache read all run on the provided dispatcher.
                emit(
                    cachedPost?.let { Resource.success(it, emptyMap()) }
                        ?: Resource.error(exception, null, emptyMap())
                )
            }.flowOn(dispatcherProvider.getDispatcher())
    }

    /**
     * Loads a tag's news as one Resource. It has no loading emission and no cache fallback.
     */
    fun getNewsByTagFlow(
        tagId: String,
        cacheKey: String? = null,
        tagSource: TagSourceType,
    ): Flow<Resource<List<NewsItem>>> {
        // The page size is fixed at 20. cacheKey is the position to continue from, and null
        // requests the first page.
        return apolloClient.query(
            NewsListByTagQuery(
                id = tagId,
                cacheKey = Input.fromNullable(cacheKey),
                tagSource = tagsModelDataMapper.toTagSourceType(tagSource),
                first = Input.fromNullable(20),
                type = Input.fromNullable(NewsGroup.GROUP_A),
            )
        ).toFlow()
            .map { apolloResponse ->
                val news = apolloResponse.data?.tagById?.news?.list?.mapNotNull { news ->
                    newsMapper.toPost(news?.fragments?.newsBodyFragment)
                } ?: throw Exception("response is empty")
                // An empty list is turned into an IllegalStateException, so the collector sees an
                // error Resource and never an empty success.
                if (news.isEmpty()) {
                    error("list is empty")
                }
                // Reached only with at least one mapped item.
                Resource.success(news, emptyMap())
            }.catch { exception ->
                emit(Resource.error(exception, null, emptyMap()))
            }
    }


    // The tag page's news: its first page, and the page after a cursor (the last shown news' id).
    fun observeTagNews(tagId: String, tagSource: TagSourceType) = getNewsByTagFlow(tagId, tagSource = tagSource)

    /**
     * The cursor is passed in getNewsByTagFlow's cacheKey position.
     */
    fun observeTagNewsNextPage(tagId: String, cursor: String, tagSource: TagSourceType) = getNewsByTagFlow(tagId, cursor, tagSource)

    /**
     * Emits success(true) for each response the query yields, without reading the response data.
     * An error Resource appears only when the query throws.
     */
    fun observeTagFollowed(
        tagId: String,
        tagSource: TagSourceType,
    ): Flow<Resource<Boolean>> {
        // The tag source is converted to the query's enum by tagsModelDataMapper, and the literal
        // 1 is passed as the last argument.
        return apolloClient.query(
            TagFollowedQuery(
                tagId,
                tagsModelDataMapper.toTagSourceType(tagSource),
                Input.fromNullable(1)
            )
        ).toFlow()
            .map { apolloResponse ->
                return@map Resource.success(true, emptyMap())
            }.catch { exception ->
                emit(Resource.error(exception, null, emptyMap()))
            }
    }

    /**
     * Casts a poll vote as a Flow. A missing poll fragment is thrown and then caught, so every
     * failure reaches the collector as an error Resource.
     */
    fun observePollVote(
        newsId: String,
        pollId: String,
        optionId: String,
    ): Flow<Resource<Poll>> {
        // mutate with toFlow runs the mutation once per collection, so collecting twice votes
        // twice.
        return apolloClient.mutate(
            VotePollMutation(pollId = pollId, optionId = optionId),
        ).toFlow()
            .map { apolloResponse ->
                val poll = apolloResponse.data?.vote?.fragments?.pollFragment?.let { pollFragment ->
                    pollMapper.toPoll(pollFragment)
                } ?: throw Exception("response is empty")
                // The mapped poll carries the counts the server returned after the vote.
                Resource.success(poll, emptyMap())
            }
            .catch { exception ->
                emit(Resource.error(exception, null, emptyMap()))
            }
    }


    /**
     * The RxJava form of the vote. It has no fallback, so any failure reaches the subscriber as an
     * error.
     */
    fun votePoll(
        pollId: String,
        optionId: String,
    ): Single<Poll> {
        // rxMutate yields a Single; flatMap replaces it with the mapped poll or an error.
        return apolloClient.rxMutate(VotePollMutation(pollId, optionId))
            .flatMap { response ->
                response.checkErrors()
                // The result is null if any step of the path is missing.
                val poll = response.data?.vote?.fragments?.pollFragment?.let { pollFragment ->
                    pollMapper.toPoll(pollFragment)
                }

                // A missing poll becomes a NullPointerException named after this method, which
                // sets it apart from mapping errors.
                poll?.let { Single.just(it) }
                    ?: Single.error(NullPointerException("votePoll"))
            }
    }

    // The feed sources' form of the lists: the page's position as the feed keeps it.
    fun getMainNewsList2(page: Int, cursor: Long?, count: Int) = getMainNewsList(page, cursor, count).map(::toPagingState)
    /**
     * Same reshaping as getMainNewsList2, for the mixed feed.
     */
    fun getMixedNewsList2(page: Int, cursor: Long?, count: Int) = getMixedNewsList(page, cursor, count).map(::toPagingState)
    /**
     * Same reshaping as getMainNewsList2, for the fun feed.
     */
    fun getFunNewsList2(page: Int, cursor: Long?, count: Int) = getFunNewsList(page, cursor, count).map(::toPagingState)
    /**
     * Same reshaping as getMainNewsList2, for the date feed.
     */
    fun getNewsList2(page: Int, cursor: Long?, count: Int) = getNewsList(page, cursor, count).map(::toPagingState)
    /**
     * Same reshaping as getMainNewsList2, for the world football feed.
     */
    fun getWorldFootballNewsList2(page: Int, cursor: Long?, count: Int) = getWorldFootballNewsList(page, cursor, count).map(::toPagingState)

    /** The vote's answer: the option that was chosen, with its new counts. */
    fun votePoll2(pollId: String, optionId: String): Single<PollVoteResult> =
        votePoll(pollId, optionId).map { poll -> poll.options.first { it.id == optionId } }

    /**
     * Keeps the list and the error slot as they are and converts only the PageInfo through
     * PagingState.of. A cached fallback page therefore still carries its error.
     */
    private fun toPagingState(page: Triple<List<NewsItem>, PageInfo, Throwable?>) = Triple(page.first, PagingState.of(page.second), page.third)

    // Next page is the following page number; another page is expected only when a full page came back
    private fun createPageInfoFor(page: Int, take: Int, size: Int): PageInfo =
        PageInfo(Cursor((page + 1).toString(), size == take))

    companion object
}
