package uimodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import side.MatchSide

/** One stat of a match row: its icon (0 for none), its label and the player's count. */
data class MatchStatModel(@DrawableRes val iconRes: Int, @StringRes val value: Int, val count: Int, val isLast: Boolean)

/** One of the player's matches; side is the player's side, any other value shows a draw. */
data class PlayerMatchUiModel(
    val date: Long,
    val tournament: String?,
    val opponentName: String?,
    val side: MatchSide,
    val isHomeLoss: Boolean,
    val homeScore: Int,
    val awayScore: Int
)

data class PlayerCareerTotalUiModel(val matches: Int, val goals: Int, val assists: Int)

data class PlayerSeasonDateUiModel(val date: String, val isLast: Boolean)

data class PlayerSeasonTournamentUiModel(val tournamentName: String, val matches: Int, val goals: Int, val assists: Int)
