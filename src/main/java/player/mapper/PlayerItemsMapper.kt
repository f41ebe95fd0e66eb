/*
 * Flattens a PlayerModel into the stats list's rows, which are of mixed types, in the order the
 * adapter draws them from top to bottom. mapMatch works out the player's side and how to show the
 * result from the teams and the score. mapStats turns one match's numbers into a fixed sequence of
 * labelled stat rows.
 */
package player.mapper

import etalon.sports.ru.R
import etalon.sports.ru.player.domain.model.LastMatchesModel
import etalon.sports.ru.player.domain.model.MatchModel
import etalon.sports.ru.player.domain.model.PlayerModel
import etalon.sports.ru.player.domain.model.StatisticMatchModel
import side.MatchSide
import uimodel.MatchStatModel
import uimodel.PlayerCareerTotalUiModel
import uimodel.PlayerMatchUiModel
import uimodel.PlayerSeasonDateUiModel
import uimodel.PlayerSeasonTournamentUiModel

/**
 * The player screen's rows: his current teams, the career (its teams, then the totals), each year
 * with its tournaments, then each last match with the player's stats in it.
 */
class PlayerItemsMapper {

    fun map(player: PlayerModel): List<Any> = buildList {
        // Current teams are added as whole team records; then every team, current ones included,
        // is added again as its bare team model.
        addAll(player.teams.filter { it.isCurrent })
        player.teams.forEach { add(it.team) }
        add(PlayerCareerTotalUiModel(player.matches, player.goals, player.assists))
        player.seasons.forEachIndexed { index, season ->
            add(PlayerSeasonDateUiModel(season.year?.toString().orEmpty(), index == player.seasons.lastIndex))
            season.tournaments.forEach { add(PlayerSeasonTournamentUiModel(it.name, it.matches, it.goals, it.assists)) }
        }
        // A match and its stats are each optional, so a last match with neither adds no row.
        player.lastMatches.forEach { last ->
            last.match?.let { add(mapMatch(last, it)) }
            last.stat?.let { addAll(mapStats(it)) }
        }
    }

    /**
     * The player's side is the side of his team; a level score is a draw whatever side won
     * (the server's winner reports a draw as HOME).
     */
    private fun mapMatch(last: LastMatchesModel, match: MatchModel): PlayerMatchUiModel {
        // Teams are compared with equals; if neither side matches, the side is UNKNOWN and the
        // opponent is taken from the away side.
        val playerSide = when (last.team) {
            match.home?.team -> MatchSide.HOME
            match.away?.team -> MatchSide.AWAY
            else -> MatchSide.UNKNOWN
        }
        val homeScore = match.home?.score ?: 0
        val awayScore = match.away?.score ?: 0
        // Missing scores count as 0, so a match with no scores reads as level and its side is
        // UNKNOWN; e.g. a 1-2 with the player away keeps AWAY.
        return PlayerMatchUiModel(
            date = match.date,
            tournament = match.tournament?.name,
            opponentName = (if (playerSide == MatchSide.AWAY) match.home else match.away)?.team?.name,
            side = if (homeScore == awayScore) MatchSide.UNKNOWN else playerSide,
            isHomeLoss = match.target == MatchSide.AWAY,
            homeScore = homeScore,
            awayScore = awayScore
        )
    }

    private fun mapStats(stat: StatisticMatchModel): List<MatchStatModel> {
        val stats = listOf(
            Triple(R.drawable.ic_event_goal, R.string.player_stat_goals, stat.goals),
            Triple(0, R.string.player_stat_assists, stat.assists),
            Triple(0, R.string.match_statistic_shots_on_target, stat.shotsOnTarget),
            Triple(0, R.string.match_statistic_offsides, stat.offside),
            Triple(0, R.string.match_statistic_fouls, stat.minutesFouled),
            Triple(R.drawable.ic_yellow_card, R.string.match_statistic_yellow_cards, stat.yellowCards),
            Triple(R.drawable.ic_yellow_red_card, R.string.player_stat_yellow_red_cards, stat.doubleYellow),
            Triple(R.drawable.ic_red_card, R.string.match_statistic_red_cards, stat.redCards),
            Triple(0, R.string.player_stat_saves, stat.goalsBlocked),
            Triple(0, R.string.player_stat_goals_conceded, stat.goalsConceded)
        )
        // All ten rows are kept whatever their counts, and only the last is flagged.
        return stats.mapIndexed { index, (icon, label, count) -> MatchStatModel(icon, label, count, index == stats.lastIndex) }
    }
}
