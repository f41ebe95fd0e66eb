/*
 * Opens the standings screen by season id and checks its rows. They come first from the local
 * server, then, for a failing request, from rows saved beforehand through StandingLocalDataSource.
 */
package etalon.sports.ru.team

import app.base.Navigator
import domain.Group
import domain.Team
import domain.TeamLine
import etalon.sports.ru.R
import etalon.sports.ru.startServer
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import yp.StandingLocalDataSource

@RunWith(RobolectricTestRunner::class)
class StandingScreenTest {

    @After
    fun stop() = stopKoin()

    private val navigator get() = GlobalContext.get().get<Navigator>()

    /**
     * Saves a one-row table for the season on a separate thread and joins it, so the row is stored
     * before the screen opens. The row renders as 1. Cached 3 3-0-0 6:1 9.
     */
    private fun cache(seasonId: String) = thread {
        GlobalContext.get().get<StandingLocalDataSource>().save(
            Group(seasonId, listOf(TeamLine(null, 9, 3, 0, 3, 0, 6, 1, 1, Team("c", "Cached", null, null, emptyList()))), emptyList(), emptyList())
        )
    }.join()

    @Test
    fun statScreenShowsTheSeasonsTableFromTheServer() {
        val server = startServer()
        val activity = open(navigator.getStatScreenIntent("s2"))
        assertEquals(listOf("1. Paris  3  2-1-0  7:2  7", "2. Rivals  3  1-1-1  4:4  4"), texts(activity))
        server.shutdown()
    }

    /** A failure shows the cached table, under an error row when it is the connection's. */
    @Test
    fun aFailureShowsTheCachedTableUnderAnErrorRowOnlyWithoutConnection() {
        val server = startServer()
        cache("s9")
        // The server is up here, so s9's failure is not the connection's, and the cached row shows
        // with no error row.
        assertEquals(listOf("1. Cached  3  3-0-0  6:1  9"), texts(open(navigator.getStatScreenIntent("s9"))))
        server.shutdown()
        cache("s2")
        // Waits for both the error row and the cached row.
        val activity = open(navigator.getStatScreenIntent("s2")) { it.size == 2 }
        val error = RuntimeEnvironment.getApplication().getString(R.string.standing_connection_error)
        assertEquals(listOf(error, "1. Cached  3  3-0-0  6:1  9"), texts(activity))
    }
}
