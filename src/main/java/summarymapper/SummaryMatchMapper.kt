/*
 * Builds the match summary model from the server's main match. It covers the match's status,
 * kick-off and description, both sides, events, odds, head-to-head totals, last meetings and the
 * tour's other matches. Private helpers reshape each side fragment for the section that needs it.
 * Betting odds go through the injected MatchEntityDataMapper.
 */
package summarymapper

import app.codec.MatchSummaryMainMatch
import app.codec.StatPlayerFragment
import app.codec.StatTeamMatchSummaryFragment
import app.match.summary.HeadToHeadListModel
import app.match.summary.HeadToHeadTotalStatModel
import app.match.summary.MatchSummaryInfoModel
import data.mapper.MatchEntityDataMapper
import etalon.sports.ru.match.model.LogoModel
import details.MatchInfo
import details.MatchSummary
import details.SummaryEvent
import details.SummarySide
import match.MatchEventPlayer
import match.MatchSides
import odds.MatchBettingOdds
import status.toMatchStatus
import team.TeamInfo
import tour.OtherTourMatchEntity

/** A match's summary as the server gives it. */
class SummaryMatchMapper(private val matchMapper: MatchEntityDataMapper) {
    /**
     * A missing kick-off stamp becomes 0, and only the first referee's name is kept.
     */
    fun map(match: MatchSummaryMainMatch) = MatchSummary(
        info = MatchInfo(match.status.toMatchStatus(), match.scheduledAtStamp ?: 0),
        minute = match.currentMinute,
        description = MatchSummaryInfoModel(
            match.tournamentName.orEmpty(), match.venue.orEmpty(), match.referees?.firstOrNull()?.name
        ),
        home = match.home?.let(::side),
        away = match.away?.let(::side),
        events = match.events.orEmpty().map { event ->
            val value = event.value
            // The main player is the first present of player, goal scorer and incoming substitute.
            // The second is the assist, or else the outgoing player.
            SummaryEvent(
                type = event.type,
                minute = value?.matchTime,
                team = value?.team,
                player = player(value?.player ?: value?.goalScorer ?: value?.playerIn),
                secondPlayer = player(value?.assist ?: value?.playerOut),
                homeScore = value?.homeScore,
                awayScore = value?.awayScore,
                period = value?.period,
                periodType = value?.periodType,
                status = value?.status
            )
        },
        odds = MatchBettingOdds(match.id, match.bettingOdds?.mapNotNull(matchMapper::bet)),
        headToHead = match.totalStat?.let {
            // Missing totals count as 0, and a side without a team id gives a null team.
            HeadToHeadTotalStatModel(it.matches ?: 0, it.win ?: 0, it.draw ?: 0, it.loss ?: 0, team(match.home), team(match.away))
        },
        lastMatches = match.lastMatches.orEmpty().map {
            // Missing scores become 0. Only the final row is flagged isLast; an empty list flags
            // nothing.
            HeadToHeadListModel(
                it.home?.score ?: 0, it.home?.penaltyScore ?: 0, it.away?.score ?: 0, it.away?.penaltyScore ?: 0,
                it.tournamentName.orEmpty(), team(it.home), team(it.away)
            )
        }.also { it.lastOrNull()?.isLast = true },
        tourMatches = match.tourMatches.orEmpty().map {
            val time = it.scheduledAtStamp ?: 0
            // The kick-off fills both startTime and date, and the live minute is null here.
            OtherTourMatchEntity(it.id, it.status.toMatchStatus(), time, time, null, sides(it.home), sides(it.away))
        }
    )

    private fun side(side: StatTeamMatchSummaryFragment) = SummarySide(
        side.team?.id, side.team?.name, side.team?.logo?.main, side.score, side.penaltyScore,
        side.stat?.shotsOnTarget, side.stat?.shotsOffTarget
    )

    /**
     * Gives null when the side or its team id is missing; a logo is built only when its main URL
     * exists.
     */
    private fun team(side: StatTeamMatchSummaryFragment?) =
        side?.team?.id?.let { TeamInfo(it, side.team.name, side.team.logo?.main?.let(::LogoModel)) }

    /**
     * A null side gives null; a side without a team still keeps its scores, with 0 for missing
     * ones.
     */
    private fun sides(side: StatTeamMatchSummaryFragment?) =
        side?.let { MatchSides(it.score ?: 0, it.penaltyScore ?: 0, team(it)) }

    private fun player(player: StatPlayerFragment?) =
        player?.let { MatchEventPlayer(it.id, it.firstName, it.lastName, it.avatar) }
}
