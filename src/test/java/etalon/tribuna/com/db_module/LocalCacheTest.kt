/*
 * Pulls the match and blog local data sources out of the Koin graph that the Robolectric app
 * started. It writes rows through them and reads them back with their Rx queries via blockingGet,
 * with every call made on a worker thread through background. The match test checks which stored
 * rows the teaser queries pick by team, status and start time, then writes betting odds into one
 * row. The blog test checks paging by timestamp, and each test ends by closing the AppDatabase
 * before Koin stops.
 */
package etalon.tribuna.com.db_module

import app.json.BettingOddsEntityUpdate
import app.json.MatchEntityUpdate
import entity.BettingEntity
import entity.MatchEntity
import entity.SideEntity
import entity.TeamEntity
import local.BlogsLocalDataSource
import local.MatchLocalDataSource
import model.BlogPost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import status.MatchStatus
import java.util.concurrent.Executors

/** The local data sources as the started app binds them, used the way their repositories use them. */
@RunWith(RobolectricTestRunner::class)
class LocalCacheTest {

    @After
    fun stop() {
        // The database is looked up through the global Koin context, so it has to be closed before
        // stopKoin clears that context.
        GlobalContext.get().get<AppDatabase>().close()
        stopKoin()
    }

    // Room refuses the main thread, as the repositories' Rx and coroutine threads are not.
    private fun <T> background(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * A match with the given start, status and id whose first SideEntity holds the team, psg by
     * default; every other argument is null or zero.
     */
    private fun match(id: String, start: Long, status: MatchStatus, team: String = "psg") = MatchEntity(
        start, null, status, SideEntity(TeamEntity(team, null, null, null, null), 0, null), null, null, null, null, id, null
    )

    @Test
    fun teaserReadsTheCurrentMatchAndTheTeamsMatchesAroundIt() {
        val matches = GlobalContext.get().get<MatchLocalDataSource>()
        background {
            // Five rows: two finished psg matches at 100 and 200, two upcoming psg matches at 1000
            // and 5000, and an upcoming lyon match at 3000.
            matches.saveMatches(listOf(
                match("r1", 100, MatchStatus.RESULT), match("r2", 200, MatchStatus.RESULT),
                match("now", 1000, MatchStatus.NOT_STARTED), match("next", 5000, MatchStatus.NOT_STARTED),
                match("other", 3000, MatchStatus.NOT_STARTED, team = "lyon")
            ))
        }
        // Of the upcoming rows, the psg match starting at 1000 is picked, not the psg one at 5000
        // nor lyon's at 3000.
        val current = background { matches.getCurrentMatch(900, "psg", 50, 200, MatchStatus.NOT_STARTED, "france").blockingGet() }
        assertEquals("now", current.id)
        // With limit 1 before 1000, r1 (100) and r2 (200) both qualify and r2 comes back, so the
        // newest finished match is taken first.
        assertEquals(listOf("r2"), background { matches.getPreviousMatches(1000, 1, "psg", MatchStatus.RESULT, "france").blockingGet() }.map { it.id })
        // The limit is 2, yet only next (5000) comes back: now, which starts at 1000, is not among
        // them, and other belongs to lyon.
        assertEquals(listOf("next"), background { matches.getNextMatches(1000, 2, "psg", 50, MatchStatus.NOT_STARTED, "france").blockingGet() }.map { it.id })

        val bet = BettingEntity("bk", 1.5, 3.0, 4.5, null, null, null, null, null, null)
        // The update finds the stored row by the match id next, and its bets list replaces that
        // row's bets, as the read below shows.
        background { matches.updateBettingOdds(BettingOddsEntityUpdate("next", MatchEntityUpdate(listOf(bet)))) }
        assertEquals(listOf(bet), background { matches.getNextMatches(1000, 1, "psg", 50, MatchStatus.NOT_STARTED, "france").blockingGet() }.single().bets)
    }

    @Test
    fun blogPagesAreTheNewestPostsBeforeTheTimestamp() {
        val blogs = GlobalContext.get().get<BlogsLocalDataSource>()
        // Posts b1 to b5 with timestamps 100 to 500.
        background { blogs.save((1..5L).map { BlogPost("b$it", it * 100) }) }
        // Before 400 come b1 to b3 (b4 sits at 400 and is left out); taken newest first and cut to
        // two, that gives b3 then b2.
        assertEquals(listOf("b3", "b2"), background { blogs.loadBlogs(400, 2).blockingGet() }.map { it.id })
        // getBlogPost returns its list directly, with no Rx wrapper, and finds the post by id.
        assertEquals(listOf("b5"), background { blogs.getBlogPost("b5") }.map { it.id })
    }
}
