/*
 * Tests TeamStatisticsPresenter and the statistic mappers for the paris_saint_germain team. The
 * first test hands the presenter a TeamView that keeps the rows it is shown. It reads them with
 * the local server running and again after it stops, expecting the same rows behind a leading
 * ErrorItem. The second test maps one attachment document through StatisticEntityDataMapper and
 * StatisticDomainMapper for each StatisticType.
 */
package etalon.sports.ru.team

import app.codec.TeamStatFragment
import app.constants.Category
import app.domain.TopScorer
import app.domain.ToughGuy
import app.mapper.StatisticDomainMapper
import app.mapper.StatisticEntityDataMapper
import app.types.StatisticType
import di.StatisticsModuleHolder
import etalon.sports.ru.auth.waitFor
import etalon.sports.ru.startServer
import hf.ErrorItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import team.statistics.TeamLastMatchesModel
import team.statistics.TeamStandingModel
import team.statistics.TeamStatisticsPresenter
import team.statistics.TeamTopPlayerModel
import team.statistics.TeamView

@RunWith(RobolectricTestRunner::class)
class TeamStatisticsTest {

    @After
    fun stop() = stopKoin()

    /** The rows that the presenter hands to the screen for the team. */
    private fun rows(): List<Any>? {
        var rows: List<Any>? = null
        val view = object : TeamView {
            override val disposables = io.reactivex.disposables.CompositeDisposable()
            override fun showProgress(show: Boolean) = Unit
            override fun showTeamStatistics(teamStatisticList: List<Any>) { rows = teamStatisticList }
            override fun showError(show: Boolean, throwable: Throwable?) = Unit
        }
        GlobalContext.get().get<TeamStatisticsPresenter> { parametersOf(view) }.getTeamStatistic("paris_saint_germain")
        waitFor { rows != null }
        return rows
    }

    @Test
    fun theTeamsStatisticsComeFromTheServerAndThenFromTheCacheUnderAnErrorRow() {
        loadKoinModules(listOf(app.di3.module, StatisticsModuleHolder.module))
        val server = startServer()
        val fromServer = rows()!!
        // From the server come top players, last matches, then standing, in that order.
        assertEquals(listOf(TeamTopPlayerModel::class, TeamLastMatchesModel::class, TeamStandingModel::class), fromServer.map { it::class })
        val player = (fromServer[0] as TeamTopPlayerModel).players.single()
        assertEquals("Player One", player.career?.match?.title)
        assertEquals(listOf(TopScorer(7), ToughGuy(1, 4)), player.achievements.map { it.value })
        // The single last match has side HOME, first team Paris, second team Club, and the first
        // team's home logo psg.png.
        val match = (fromServer[1] as TeamLastMatchesModel).matches.single().roster!!
        assertEquals(listOf("HOME", "Paris", "Club", "psg.png"),
            listOf(match.side.name, match.first?.event?.name, match.second?.event?.name, match.first?.event?.homeLogo?.value))
        val season = (fromServer[2] as TeamStandingModel).standings.single().season!!
        assertEquals(listOf("s2", "A", 1), listOf(season.id, season.standing?.value?.single()?.name, season.standing?.value?.single()?.score))

        server.shutdown()
        val fromCache = rows()!!
        // Offline, the same three rows come back from the cache after an ErrorItem at the head.
        assertTrue(fromCache[0] is ErrorItem)
        assertEquals(fromServer, fromCache.drop(1))
    }

    @Test
    fun anAchievementTakesTheValueOfItsType() {
        loadKoinModules(app.di3.module)
        val entities = GlobalContext.get().get<StatisticEntityDataMapper>()
        val domain = GlobalContext.get().get<StatisticDomainMapper>()
        // Header 3, body 7, footer 1 and 4: each type must pick its own part.
        val document = TeamStatFragment.Document(TeamStatFragment.Header(3), TeamStatFragment.Body(7), TeamStatFragment.Footer(1, 4))
        fun map(type: StatisticType?) = domain.map(entities.map(TeamStatFragment.Attachment(type, document)))
        // TOUGH_GUY takes the footer's 1 and 4 and TOP_SCORER the body's 7. TOP_ASSIST and
        // UNKNOWN__ are checked only for their category.
        assertEquals(ToughGuy(1, 4), map(StatisticType.TOUGH_GUY)?.value)
        assertEquals(TopScorer(7), map(StatisticType.TOP_SCORER)?.value)
        assertEquals(Category.TOP_ASSIST, map(StatisticType.TOP_ASSIST)?.type)
        assertEquals(Category.UNKNOWN, map(StatisticType.UNKNOWN__)?.type)
    }
}
