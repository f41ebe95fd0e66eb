package etalon.tribuna.com.db_module

import domain.Group
import domain.TeamLine
import local.BlogsLocalDataSource
import local.MatchLocalDataSource
import model.BlogPost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import statistic.MatchStatistic
import java.util.concurrent.Executors
import yp.StandingLocalDataSource

/** The local data sources as the started app binds them, used the way their repositories use them. */
@RunWith(RobolectricTestRunner::class)
class LocalCacheTest {

    @After
    fun stop() {
        GlobalContext.get().get<AppDatabase>().close()
        stopKoin()
    }

    // Room refuses the main thread, as the repositories' Rx and coroutine threads are not.
    private fun <T> background(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun standingSavedAfterALoadIsReadBackWhenTheServerFails() {
        val standings = GlobalContext.get().get<StandingLocalDataSource>()
        val group = Group("s1", listOf(TeamLine("PSG", 10, 3, 1, 4, 0, 9, 2, 1, null)), emptyList(), emptyList())
        background { standings.save(group) }
        assertEquals(group, background { standings.read("s1") })
        assertNull(background { standings.read("s2") })
    }

    @Test
    fun matchStatisticFallbackFailsUntilOneWasStored() {
        val matches = GlobalContext.get().get<MatchLocalDataSource>()
        val error = background { runCatching { matches.a("m1").blockingGet() }.exceptionOrNull() }
        assertEquals(NoSuchElementException::class.java, error?.javaClass)
        val statistic = MatchStatistic("m1", null, null)
        background { matches.b(statistic) }
        assertEquals(statistic, background { matches.a("m1").blockingGet() })
    }

    @Test
    fun blogPagesAreTheNewestPostsBeforeTheTimestamp() {
        val blogs = GlobalContext.get().get<BlogsLocalDataSource>()
        background { blogs.save((1..5L).map { BlogPost("b$it", it * 100) }) }
        assertEquals(listOf("b3", "b2"), background { blogs.loadBlogs(400, 2).blockingGet() }.map { it.id })
        assertEquals(listOf("b5"), background { blogs.getBlogPost("b5") }.map { it.id })
    }
}
