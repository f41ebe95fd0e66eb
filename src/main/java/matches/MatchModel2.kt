package matches

import etalon.sports.ru.match.model.LightTournamentSeasonModel
import etalon.sports.ru.match.model.SideModel
import se.BettingModel
import status.MatchStatus

/**
 * A match in a match list; startTime is the kick-off in seconds, matchTime the current minute.
 * showBets is set where the bets may be shown; the rows read it as hasBetting and withBetting.
 */
class MatchModel2(
    val startTime: Long,
    val matchTime: Int?,
    val status: MatchStatus,
    val homeSide: SideModel?,
    val awaySide: SideModel?,
    val round: Int?,
    val tournamentSeason: LightTournamentSeasonModel?,
    val bets: List<BettingModel?>,
    val id: String
) {
    var extra: String? = null
    var showBets: Boolean = false
    var showMonth: Boolean = false
    var showDivider: Boolean = false
    val hasBetting get() = showBets

    val home get() = homeSide
    val away get() = awaySide
    val date get() = startTime
    val minute get() = matchTime
    val bettings get() = bets
    val isMonthVisible get() = showMonth
    val isBottomDividerVisible get() = showDivider
    val withBetting get() = hasBetting
}
