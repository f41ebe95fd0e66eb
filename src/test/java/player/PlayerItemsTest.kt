/*
 * Feeds hand-built PlayerModel values to PlayerItemsMapper and checks its flat list of mixed row
 * types, picking rows out by class or by position. One test also hands that list to
 * PlayerStatsAdapter to compare view types. Nothing here reads from a server or the database.
 */
package player

import etalon.sports.ru.player.domain.model.ClubModel
import etalon.sports.ru.player.domain.model.LastMatchesModel
import etalon.sports.ru.player.domain.model.LogoModel
import etalon.sports.ru.player.domain.model.MatchModel
import etalon.sports.ru.player.domain.model.PlayerModel
import etalon.sports.ru.player.domain.model.PlayerTeamModel
import etalon.sports.ru.player.domain.model.SeasonStatModel
import etalon.sports.ru.player.domain.model.SideModel
import etalon.sports.ru.player.domain.model.StatisticMatchModel
import etalon.sports.ru.player.domain.model.TeamModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import player.stats.adapter.PlayerStatsAdapter
import player.mapper.PlayerItemsMapper
import position.PositionModel
import side.MatchSide
import uimodel.MatchStatModel
import uimodel.PlayerMatchUiModel

/** The player screen's rows: seasons grouped by year, the player's side and result in a match, the stat rows. */
@RunWith(RobolectricTestRunner::class)
class PlayerItemsTest {

    @After
    fun stop() = stopKoin()

    private val paris = TeamModel("Paris", LogoModel(null), null)
    private val rivals = TeamModel("Rivals", LogoModel(null), null)

    /**
     * A forward with id p1 and the given seasons and last matches; the other fields are fixed or
     * empty.
     */
    private fun player(seasons: List<SeasonStatModel> = emptyList(), lastMatches: List<LastMatchesModel> = emptyList()) = PlayerModel(
        "p1", null, null, null, null, PositionModel.FORWARD, null, emptyList(), 30, 12, 5, lastMatches, emptyList(), seasons
    )

    /**
     * Rivals play at home with the home score and Paris away with the away score. The winner is
     * passed as given, whatever the score, and paris is also the LastMatchesModel's own team.
     */
    private fun match(home: Int, away: Int, winner: MatchSide) =
        LastMatchesModel(MatchModel(winner, SideModel(rivals, home), SideModel(paris, away), null, 0L), null, paris)

    @Test
    fun theSideIsThePlayersTeamsAndALevelScoreIsADraw() {
        // At 2–1 with winner HOME, the row's side is AWAY, where Paris played. At 1–1 the side is
        // UNKNOWN even though the winner field still says HOME, so a level score overrides it.
        val items = PlayerItemsMapper().map(player(lastMatches = listOf(match(2, 1, MatchSide.HOME), match(1, 1, MatchSide.HOME))))
        assertEquals(listOf(
            PlayerMatchUiModel(0L, null, "Rivals", MatchSide.AWAY, false, 2, 1),
            PlayerMatchUiModel(0L, null, "Rivals", MatchSide.UNKNOWN, false, 1, 1)
        ), items.filterIsInstance<PlayerMatchUiModel>())
    }

    @Test
    fun currentTeamsComeFirstAndOnlyTheClubsOwnTeamHasItsOwnRow() {
        // Unlike paris, this Paris team has a ClubModel.
        val psg = TeamModel("Paris", LogoModel(null), ClubModel("paris_saint_germain"))
        // The last flag is true for rivals and psg and false for paris.
        val teams = listOf(PlayerTeamModel(rivals, 9, null, null, 4, 1, 0, true), PlayerTeamModel(psg, 7, null, null, 30, 12, 5, true),
            PlayerTeamModel(paris, 10, null, null, 1, 0, 0, false))
        val items = PlayerItemsMapper().map(player().copy(teams = teams))
        // The first five items are the two flagged PlayerTeamModel rows in their given order, then
        // a TeamModel row for each of the three teams, flagged or not.
        assertEquals(teams.take(2) + listOf(rivals, psg, paris), items.take(5))
        val adapter = PlayerStatsAdapter(items) {}
        // Row 0 (rivals) and row 1 (psg, with its club) get different view types.
        assertEquals(listOf(true, false), listOf(0, 1).map { adapter.getItemViewType(it) == adapter.getItemViewType(0) })
    }

    @Test
    fun aMatchGivesTenStatRowsAndOnlyTheLastIsLast() {
        val stat = StatisticMatchModel(1, 0, 1, 3, 0, 0, 0, 0, 0, 2)
        val rows = PlayerItemsMapper().map(player(lastMatches = listOf(LastMatchesModel(null, stat, paris)))).filterIsInstance<MatchStatModel>()
        // The rows are not in constructor order: from (1, 0, 1, 3, 0, 0, 0, 0, 0, 2), the third
        // and fourth values swap and the last value, 2, moves to fifth place.
        assertEquals(listOf(1, 0, 3, 1, 2, 0, 0, 0, 0, 0), rows.map { it.count })
        // Only the tenth row, index 9, has isLast set.
        assertEquals(listOf(9), rows.indices.filter { rows[it].isLast })
    }
}
