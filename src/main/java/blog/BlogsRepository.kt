/*
 * Serves blog posts, deletions and poll votes from a GraphQL client, using a local cache as both a
 * store and a fallback. Coroutine-based methods return Flow streams of Resource values, while the
 * Rx methods return Single. Successful fetches and deletions update the cache in fire-and-forget
 * coroutines launched in the scope from appScopeProvider. Failed fetches fall back to cached posts
 * where a cache path exists.
 */
package blog

import api.BlogsListQuery
import api.CurrentUserBlogPostsQuery
import api.DeleteBlogPostMutation
import api.GetBlogPostQuery
import app.auth.facebook.Resource
import api.UserBlogPostsQuery
import app.auth.facebook.VotePollMutation
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import com.apollographql.apollo.rx3.rx
import com.google.gson.Gson
import app.coroutines2.CoroutineDispatcherProvider
import etalon.sports.ru.extension.checkErrors
import etalon.sports.ru.extension.errorOf
import etalon.sports.ru.extension.logError
import etalon.sports.ru.extension.millisToSeconds
import etalon.sports.ru.extension.toV2
import common.PagingState
import io.reactivex.rxjava3.core.Single
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import local.BlogsLocalDataSource
import mapper.BlogsMapper
import app.mapper3.PollMapper as PollModelDataMapper
import model.BlogPost
import model.DeletedBlogPost
import app.tag.model.Poll
import paging.Cursor
import paging.PageInfo
import storage.MainPreferences
import app.coroutines.CoroutineScopeProvider
import app.mapping.UserFragmentMapper

class BlogsRepository(
    private val blogsLocalDataSource: BlogsLocalDataSource,
    private val gson: Gson,
    private val currentDate: Date,
    private val apolloClient: ApolloClient,
    private val blogsMapper: BlogsMapper,
    private val pollModelDataMapper: PollModelDataMapper,
    private val dispatchersProvider: CoroutineDispatcherProvider,
    private val appScopeProvider: CoroutineScopeProvider,
    private val userModelDataMapper: UserFragmentMapper,
    mainPreferences: MainPreferences,
) {
    /**
     * Preference-backed delegated properties, each read through mainPreferences under its key,
     * with an empty-string default.
     */
    private val homeTournamentId by mainPreferences.stringPreference("home_tournament_id", "")
    private val seasonIds by mainPreferences.stringPreference("season_ids", "")

    /**
     * fromCallable defers the local save until the Single is subscribed, so nothing is written
     * unless a caller subscribes, as the success hook in getBlogsList does.
     */
    private fun saveBlogList(blogList: List<BlogPost>): Single<Unit> = Single.fromCallable {
        blogsLocalDataSource.save(blogList)
    }

    /**
     * Reads a cached page of up to pageSize posts relative to lastTimestamp; getBlogsList uses it
     * only as its error fallback.
     */
    private fun loadBlogs(lastTimestamp: Long, pageSize: Int): Single<List<BlogPost>> = blogsLocalDataSource.loadBlogs(lastTimestamp, pageSize)

    /** A post that the server deleted leaves the local cache too, so an offline list no longer shows it. */
    private fun removeCachedBlogPost(blogPostId: String) {
        // Fire-and-forget: the caller's stream does not wait for the cache delete, and its outcome
        // is not reported back.
        appScopeProvider.getScope().launch { blogsLocalDataSource.deleteBlogPost(blogPostId) }
    }

    /**
     * Emits one Resource per server response: error if the response carries one, otherwise success
     * with a DeletedBlogPost holding the id. Thrown exceptions are logged and turned into an error
     * Resource, so collectors never see an exception from this flow.
     */
    fun deleteBlogPost(blogPostId: String): Flow<Resource<DeletedBlogPost>> {
        return apolloClient.mutate(DeleteBlogPostMutation(id = blogPostId)).toFlow().map { response ->
            response.errorOf()?.let {
                return@map Resource.error(it, null, emptyMap())
            } ?: DeletedBlogPost(blogPostId).let {
                // The cache is cleared only after the server reports no error, so a failed delete
                // leaves the cached post in place.
                removeCachedBlogPost(blogPostId)
                return@map Resource.success(it, emptyMap())
            }
        }.catch { throwable ->
            throwable.logError()
            emit(Resource.error(throwable, null, emptyMap()))
        }
    }

    /**
     * Unlike the Flow version, a response error is replaced by a NullPointerException named after
     * this method, so the server's error itself is not passed on. Thrown exceptions are not caught
     * here.
     */
    fun deleteBlogPostRx(blogPostId: String): Single<DeletedBlogPost> {
        return apolloClient.mutate(DeleteBlogPostMutation(id = blogPostId)).rx().singleOrError().flatMap<DeletedBlogPost> { response ->
            response.errorOf()?.let {
                return@flatMap Single.error(NullPointerException("deleteBlogPostRx"))
            } ?: DeletedBlogPost(blogPostId).let {
                removeCachedBlogPost(blogPostId)
                return@flatMap Single.just(it)
            }
        }
    }

    /**
     * Emits loading first, then success or error. flowOn moves the upstream, including the cache
     * reads in map and catch, onto the provider's dispatcher.
     */
    fun getBlogPostById(blogPostId: String): Flow<Resource<BlogPost>> {
        return apolloClient.query(GetBlogPostQuery(id = blogPostId)).toFlow()
            .map { response ->
                val error = response.errorOf()
                // On a response error the cached post is used instead
                val mappedBlogPost = if (error == null) {
                    blogsMapper.toBlogPost(response.data?.blogs?.blogPost?.fragments?.blogPostFragment)
                } else {
                    blogsLocalDataSource.getBlogPost(blogPostId).firstOrNull()
                }
                // A null here can occur even without a response error, when the mapper returns
                // null for the fragment; the error Resource then carries a null error.
                if (mappedBlogPost == null) {
                    Resource.error(error, null, emptyMap())
                } else {
                    // Only a freshly fetched post is written back; a post that came from the cache
                    // is not re-saved.
                    if (error == null) {
                        appScopeProvider.getScope().launch { blogsLocalDataSource.saveBlogPost(mappedBlogPost) }
                    }
                    Resource.success(mappedBlogPost, emptyMap())
                }
            }
            .onStart { emit(Resource.loading()) }
            .catch { throwable ->
                throwable.logError()
                // Thrown exceptions, such as network failures, also try the cache, so an offline
                // caller still gets a success if the post was cached before.
                val cachedBlogPost = blogsLocalDataSource.getBlogPost(blogPostId).firstOrNull()
                if (cachedBlogPost != null) {
                    emit(Resource.success(cachedBlogPost, emptyMap()))
                } else {
                    emit(Resource.error(throwable, null, emptyMap()))
                }
            }
            .flowOn(dispatchersProvider.getDispatcher())
    }

    /**
     * Asks for pages of a fixed size of 20, with the single userId wrapped as an optional list
     * input.
     */
    fun getBlogPostListByUserId(userId: String, page: Int): Single<List<BlogPost>> {
        return apolloClient.query(
            UserBlogPostsQuery(
                Input.optional(listOf(userId)),
                page,
                20
            )
        ).rx()
            .singleOrError()
            .flatMap<List<BlogPost>> { response ->
                response.errorOf()?.let {
                    // The response's own error fails the Single unchanged; missing data further
                    // down becomes a NullPointerException instead.
                    return@flatMap Single.error(it)
                }
                val blogList = response.data
                    ?.user
                    ?.posts?.edges
                    ?.mapNotNull {
                        // mapNotNull drops any post the mapper cannot build, so a page may hold
                        // fewer than 20 items.
                        blogsMapper.toBlogPost(it.fragments.blogPostFragment) }
                if (blogList == null) {
                    Single.error(NullPointerException("getBlogPostListByUserId"))
                } else {
                    Single.just(blogList)
                }
            }
    }

    /**
     * The Triple is (posts, page info, error). On success the error is null. On any failure,
     * including one raised by checkErrors or a missing list, it holds the cached posts, a null
     * page info and the throwable.
     */
    fun getBlogsList(page: Int, pageSize: Int, lastTimestamp: Long?): Single<Triple<List<BlogPost>, PageInfo?, Throwable?>> {
        return apolloClient.query(
            BlogsListQuery(
                page,
                pageSize
            )
        ).rx().singleOrError()
            .flatMap<Triple<List<BlogPost>, PageInfo?, Throwable?>> { response ->
                response.checkErrors()
                val blogList = response.data
                    ?.blogs
                    ?.items
                    ?.edges
                    ?.mapNotNull {
                        blogsMapper.toBlogPost(it.fragments.blogPostFragment) }
                if (blogList == null) {
                    Single.error(NullPointerException("getBlogsList"))
                } else {
                    // The next cursor is the next page number, and more pages are assumed only
                    // when the page came back full. For example, page 2 with pageSize 20: 20 posts
                    // give cursor "3" with hasMore true, while 17 posts give hasMore false.
                    val pageInfo = PageInfo(
                        cursor = Cursor(
                            cursor = (page + 1).toString(),
                            hasMore = blogList.size == pageSize
                        )
                    )
                    Single.just(Triple(blogList, pageInfo, null))
                }
            }
            .doOnSuccess { data ->
                appScopeProvider.getScope().launch {
                    // Saving happens after the result is already delivered. A failed save is only
                    // logged and does not affect the returned data.
                    saveBlogList(data.first).subscribe({}, { it.logError() })
                }
            }
            // Falls back to the locally cached blogs when loading fails
            .onErrorResumeNext { throwable ->
                loadBlogs(lastTimestamp ?: (currentDate.time.millisToSeconds()), pageSize).map {
                    Triple(it, null, throwable)
                }
            }
    }

    /** The feed's form of the list: tab is the page, cursor the last post's time; RxJava 2's single. */
    fun getBlogsList2(tab: Int, count: Int, cursor: Long?): io.reactivex.Single<Triple<List<BlogPost>, PagingState, Throwable?>> =
        getBlogsList(tab, count, cursor).map { (posts, pageInfo, error) ->
            Triple(posts, pageInfo?.let(PagingState::of) ?: PagingState(null), error)
        }.toV2()

    /**
     * Same shape as getBlogPostListByUserId, but for the signed-in user and with no cache use:
     * errors pass through, and missing data fails with a NullPointerException.
     */
    fun getCurrentUserBlogPostList(page: Int): Single<List<BlogPost>> {
        return apolloClient.query(
            CurrentUserBlogPostsQuery(
                page,
                20
            )
        ).rx()
            .singleOrError()
            .flatMap<List<BlogPost>> { response ->
                response.errorOf()?.let {
                    return@flatMap Single.error(it)
                }
                val blogList = response.data
                    ?.currentUser
                    ?.posts?.edges?.mapNotNull {
                        val fragment = it.fragments.blogPostFragment
                        blogsMapper.toBlogPost(fragment)
                    }
                if (blogList == null) {
                    Single.error(NullPointerException("getCurrentUserBlogPostList"))
                } else {
                    Single.just(blogList)
                }
            }
    }

    /**
     * blogPostId is not sent to the server; it only comes back in the success Resource's map under
     * "blogPostId", so the collector knows which post's poll changed.
     */
    fun vote(blogPostId: String, pollId: String, optionId: String): Flow<Resource<Poll?>> {
        return apolloClient.mutate(
            VotePollMutation(
                pollId = pollId,
                optionId = optionId
            )
        ).toFlow()
            .map { response ->
                response.errorOf()?.let {
                    return@map Resource.error(it, null, emptyMap())
                }
                val poll = response.data
                    ?.vote
                    ?.fragments
                    ?.pollFragment
                    ?.let { pollModelDataMapper.toPoll(it) }
                // Success may carry a null poll when the response has no poll fragment; voteRx
                // treats that same case as a failure.
                Resource.success(poll, mapOf(Pair("blogPostId", blogPostId)))
            }
            .catch { throwable ->
                throwable.logError()
                emit(Resource.error(throwable, null, emptyMap()))
            }
    }

    /** The Rx variant of [vote]: a response error or a missing poll fails the Single. */
    fun voteRx(pollId: String, optionId: String): Single<Poll> =
        apolloClient.mutate(VotePollMutation(pollId = pollId, optionId = optionId)).rx().singleOrError().map { response ->
            response.checkErrors()
            response.data?.vote?.fragments?.pollFragment?.let { pollModelDataMapper.toPoll(it) } ?: throw NullPointerException("voteRx")
        }

    companion object
}
