package details

import app.match.summary.MatchSummaryInfoModel
import odds.MatchBettingOdds
import status.MatchStatus

/**
 * A match as its summary shows it: the summary, the match chat's last messages, the season's
 * standing lines; or, from an odds update, only the odds.
 */
class MatchDetails(
    val id: String,
    val info: MatchInfo,
    val summary: MatchSummary?,
    val chat: List<SummaryChatMessage>,
    val season: List<SummaryStandingLine>,
    val odds: MatchBettingOdds?
) {
    constructor(id: String, summary: MatchSummary, chat: List<SummaryChatMessage>, season: List<SummaryStandingLine>) :
        this(id, summary.info, summary, chat, season, summary.odds)

    constructor(id: String, odds: MatchBettingOdds) :
        this(id, MatchInfo(MatchStatus.UNKNOWN, 0), null, emptyList(), emptyList(), odds)
}

/** The match's state and kick-off time (seconds). */
data class MatchInfo(val status: MatchStatus, val timestamp: Long)

/** The summary of a match: its state, minute, place, sides, events and odds. */
data class MatchSummary(
    val info: MatchInfo,
    val minute: Int?,
    val description: MatchSummaryInfoModel,
    val home: SummarySide?,
    val away: SummarySide?,
    val events: List<SummaryEvent>,
    val odds: MatchBettingOdds?
)

data class SummarySide(val teamId: String?, val name: String?, val logo: String?, val score: Int?, val penaltyScore: Int?)

/** A match event: its kind, minute, side ("home"/"away") and player names. */
data class SummaryEvent(
    val type: String?,
    val minute: Int?,
    val team: String?,
    val player: String?,
    val secondPlayer: String?,
    val homeScore: Int?,
    val awayScore: Int?
)

/** A message of the match chat. */
data class SummaryChatMessage(val id: String, val userName: String?, val userAvatar: String?, val text: String)

/** A line of the season's standings. */
data class SummaryStandingLine(
    val place: Int?,
    val teamName: String?,
    val teamLogo: String?,
    val games: Int?,
    val goalsScored: Int?,
    val goalsConceded: Int?,
    val points: Int?
)
