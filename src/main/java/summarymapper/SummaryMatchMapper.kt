package summarymapper

import app.codec.MatchSummaryMainMatch
import app.codec.StatPlayerFragment
import app.codec.StatTeamMatchSummaryFragment
import app.match.summary.MatchSummaryInfoModel
import data.mapper.MatchEntityDataMapper
import details.MatchInfo
import details.MatchSummary
import details.SummaryEvent
import details.SummarySide
import odds.MatchBettingOdds
import status.toMatchStatus

/** A match's summary as the server gives it. */
class SummaryMatchMapper(private val matchMapper: MatchEntityDataMapper) {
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
            SummaryEvent(
                type = event.type,
                minute = value?.matchTime,
                team = value?.team,
                player = name(value?.player ?: value?.goalScorer ?: value?.playerIn),
                secondPlayer = name(value?.assist ?: value?.playerOut),
                homeScore = value?.homeScore,
                awayScore = value?.awayScore
            )
        },
        odds = MatchBettingOdds(match.id, match.bettingOdds?.mapNotNull(matchMapper::bet))
    )

    private fun side(side: StatTeamMatchSummaryFragment) =
        SummarySide(side.team?.id, side.team?.name, side.team?.logo?.main, side.score, side.penaltyScore)

    private fun name(player: StatPlayerFragment?) =
        player?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ") }
}
