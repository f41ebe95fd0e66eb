/*
 * Tests BlogsRepository directly, using Koin's dependencies plus fresh mappers. The first load
 * reaches the server and fills the local cache. After the server is shut down, a second load still
 * returns the cached posts, with no page info and with the failure reported.
 */
package etalon.sports.ru.blogs

import app.mapping.UserFragmentMapper
import blog.BlogsRepository
import etalon.sports.ru.auth.waitFor
import etalon.sports.ru.startServer
import local.BlogsLocalDataSource
import mapper.BlogsMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.Date
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class BlogsRepositoryTest {

    /**
     * Clears the app's global Koin context after each test.
     */
    @After
    fun stop() = stopKoin()

    /** The list, loaded while the main looper runs (the app's callbacks come there). */
    private fun load(repository: BlogsRepository) = repository.getBlogsList(1, 20, null).toFuture().let { result ->
        waitFor { result.isDone }
        // The future is already done after the wait, so the one-second timeout only guards the
        // call.
        result.get(1, java.util.concurrent.TimeUnit.SECONDS)
    }

    @Test
    fun blogsListComesFromTheServerAndFromTheCacheWithTheErrorWhenTheServerIsGone() {
        val server = startServer()
        val koin = GlobalContext.get()
        val local = koin.get<BlogsLocalDataSource>()
        // Built by hand with the current Date and fresh mappers, so the test holds the same
        // BlogsLocalDataSource the repository writes to.
        val repository = BlogsRepository(local, koin.get(), Date(), koin.get(), BlogsMapper(), koin.get(),
            koin.get(), koin.get(), UserFragmentMapper(), koin.get())
        // The result destructures into posts, page info and error.
        val (posts, _, error) = load(repository)
        assertEquals(listOf("b1", "b2") to null, posts.map { it.id } to error)
        // The cache read runs on a worker thread that is joined at once.
        val saved = { var found = false; thread { found = local.getBlogPost("b2").isNotEmpty() }.join(); found }
        // Polls up to 100 times at 20 ms, about two seconds, for the cache write to land.
        repeat(100) { if (!saved()) Thread.sleep(20) }
        // With the server gone, the next load can only come from the cache.
        server.shutdown()
        val (cached, pageInfo, failure) = load(repository)
        assertEquals(listOf("b1", "b2") to null, cached.map { it.id } to pageInfo)
        assertNotNull(failure)
    }
}
