/*
 * Reads the team's seasons through TeamSeasonsProvider while the local server runs, then again
 * after it stops, and expects the same two seasons both times.
 */
package etalon.sports.ru.team

import app.seasons.team.TeamSeasonsProvider
import etalon.sports.ru.auth.waitFor
import etalon.sports.ru.startServer
import model.TeamSeason
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import standing.standingModule

@RunWith(RobolectricTestRunner::class)
class TeamSeasonsTest {

    @After
    fun stop() = stopKoin()

    private fun seasons(): List<TeamSeason>? {
        var seasons: List<TeamSeason>? = null
        // The error callback does nothing, so only a value ends the wait below.
        GlobalContext.get().get<TeamSeasonsProvider>().teamSeasons().subscribe({ seasons = it }, {})
        waitFor { seasons != null }
        return seasons
    }

    @Test
    fun theTeamsSeasonsComeFromTheServerAndThenFromTheCache() {
        // Adds standingModule to the running Koin container before the provider is fetched.
        loadKoinModules(standingModule)
        val server = startServer()
        val expected = listOf(TeamSeason("s2", "Ligue 1 2023/24"), TeamSeason("s1", "2023/24"))
        assertEquals(expected, seasons())
        server.shutdown()
        assertEquals(expected, seasons())
    }
}
