package details

import app.match.summary.HeadToHeadListModel
import app.match.summary.HeadToHeadTotalStatModel
import app.match.summary.MatchSummaryInfoModel
import etalon.tribuna.com.db_module.entity.match.summary.SummaryChatMessageEntity
import etalon.tribuna.com.db_module.entity.match.summary.SummaryStatisticStandingLineEntity
import match.MatchEventPlayer
import odds.MatchBettingOdds
import status.MatchStatus
import tour.OtherTourMatchEntity

/**
 * A match as its summary shows it: the summary, the match chat's last messages, the season's
 * standing lines; or, from an odds update, only the odds.
 */
class MatchDetails(
    val id: String,
    val info: MatchInfo,
    val summary: MatchSummary?,
    val chat: List<SummaryChatMessageEntity>,
    val season: List<SummaryStatisticStandingLineEntity>,
    val odds: MatchBettingOdds?
) {
    constructor(id: String, summary: MatchSummary, chat: List<SummaryChatMessageEntity>, season: List<SummaryStatisticStandingLineEntity>) :
        this(id, summary.info, summary, chat, season, summary.odds)

    constructor(id: String, odds: MatchBettingOdds) :
        this(id, MatchInfo(MatchStatus.UNKNOWN, 0), null, emptyList(), emptyList(), odds)
}

/** The match's state and kick-off time (seconds). */
data class MatchInfo(val status: MatchStatus, val timestamp: Long)

/**
 * The summary of a match: its state, minute, place, sides, events and odds, the two teams' record against each other
 * with their last meetings, and the other matches of its tour.
 */
data class MatchSummary(
    val info: MatchInfo,
    val minute: Int?,
    val description: MatchSummaryInfoModel,
    val home: SummarySide?,
    val away: SummarySide?,
    val events: List<SummaryEvent>,
    val odds: MatchBettingOdds?,
    val headToHead: HeadToHeadTotalStatModel? = null,
    val lastMatches: List<HeadToHeadListModel> = emptyList(),
    val tourMatches: List<OtherTourMatchEntity> = emptyList()
)

data class SummarySide(
    val teamId: String?, val name: String?, val logo: String?, val score: Int?, val penaltyScore: Int?,
    val shotsOnTarget: Int? = null, val shotsOffTarget: Int? = null
)

/**
 * A match event: its kind, minute, side ("home"/"away"), players (the scorer and assistant, or who came on and went off),
 * the score and period at a break, and a shootout kick's status.
 */
data class SummaryEvent(
    val type: String?,
    val minute: Int?,
    val team: String?,
    val player: MatchEventPlayer?,
    val secondPlayer: MatchEventPlayer?,
    val homeScore: Int?,
    val awayScore: Int?,
    val period: Int? = null,
    val periodType: String? = null,
    val status: String? = null
)
