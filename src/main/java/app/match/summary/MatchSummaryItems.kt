package app.match.summary

import android.content.Context
import app.match.statistic.MatchStatisticModel
import etalon.sports.ru.R
import etalon.tribuna.com.db_module.entity.match.event.InjuryEvent
import etalon.tribuna.com.db_module.entity.match.event.PenaltyShootoutItem
import events.PeriodScoreEntity
import events.ScoreEntity
import penalty.PenaltyResult
import periods.PeriodType
import details.MatchDetails
import details.SummaryEvent
import details.SummarySide
import entity.BettingEntity
import etalon.sports.ru.betting.model.BannerLogo
import etalon.sports.ru.betting.model.BannerOdds
import etalon.sports.ru.betting.model.BettingBanner
import etalon.sports.ru.betting.model.BettingModel
import etalon.sports.ru.match.model.LogoModel
import etalon.tribuna.com.db_module.entity.match.event.MatchScoreEventEntity
import etalon.tribuna.com.db_module.entity.match.event.YellowCardEvent
import event.CommonEvent
import event.EventSubstitutionEntity
import event.EventVideoAssistantRefereeEntity
import match.MatchSides
import match.Season
import status.MatchStatus
import team.TeamInfo

/**
 * The summary's rows of a match, section by section with a spacer between: the teaser, the odds
 * banners (one a bookmaker), goals, red cards, yellow cards, substitutions, VAR checks, injuries, the scores at the breaks
 * and the end, the penalty shootout, the shots with a row to the full statistics, the match info, the chat's last message
 * with the discuss row, the season's table, the teams' record against each other with their last meetings, the other
 * matches of the tour with a row to all matches.
 */
fun MatchDetails.toSummaryItems(strings: Context): List<Any> {
    val summary = summary ?: return emptyList()
    val sections = mutableListOf<List<Any>>()
    sections += listOf(
        MatchSummaryTeaserModel(
            id, info.status, summary.minute?.toString().orEmpty(),
            Season(Season.Tournament(summary.description.tournamentName)), info.timestamp,
            summary.home?.toSides(), summary.away?.toSides()
        )
    )
    sections += odds?.odds.orEmpty().let { bets -> bets.mapIndexed { i, bet -> bet.toBanner(info.status, i < bets.lastIndex) } }
    val events = summary.events.groupBy { it.type }
    events["score_change"]?.let { goals ->
        sections += listOf(MatchSummaryScoreEventModel(goals.map { it.toScoreEvent() }, false))
    }
    (events["red_card"].orEmpty() + events["yellow_red_card"].orEmpty()).takeIf { it.isNotEmpty() }?.let { cards ->
        sections += listOf(MatchSummaryRedCardEventModel(cards.map { CommonEvent(it.team, it.minute, it.player) }, false))
    }
    sections += events["yellow_card"].orEmpty().mapNotNull { event ->
        event.player?.let { YellowCardEvent(it, event.minute ?: 0, 0) }
    }
    sections += events["substitution"].orEmpty().mapNotNull { event ->
        if (event.player == null || event.secondPlayer == null) null
        else EventSubstitutionEntity(event.homeScore ?: 0, event.awayScore ?: 0, event.player, event.secondPlayer)
    }
    sections += events["video_assistant_referee"].orEmpty().map { EventVideoAssistantRefereeEntity(it.minute) }
    sections += events["injury"].orEmpty().mapNotNull { event -> event.player?.let { InjuryEvent(it, event.minute ?: 0, 0) } }
    sections += events["break_start"].orEmpty().map { event ->
        PeriodScoreEntity(event.homeScore ?: 0, event.awayScore ?: 0, event.period ?: 0,
            PeriodType.values().find { it.name == event.periodType } ?: PeriodType.REGULAR_PERIOD)
    } + events["match_ended"].orEmpty().map { ScoreEntity(summary.home?.score ?: 0, summary.away?.score ?: 0) }
    events["penalty_shootout"]?.let { kicks ->
        sections += listOf(MatchSummaryLivePenaltyShootoutModel(kicks.map { kick ->
            PenaltyShootoutItem(kick.team, kick.player, PenaltyResult.values().find { it.name == kick.status } ?: PenaltyResult.MISSED)
        }))
    }
    val home = summary.home
    val away = summary.away
    if (home?.shotsOnTarget != null && away?.shotsOnTarget != null) sections += listOf(
        MatchStatisticModel(strings.getString(R.string.match_statistic_total_shots),
            home.shotsOnTarget + (home.shotsOffTarget ?: 0), away.shotsOnTarget + (away.shotsOffTarget ?: 0), false, isFirst = true),
        MatchStatisticModel(strings.getString(R.string.match_statistic_shots_on_target), home.shotsOnTarget, away.shotsOnTarget, false),
        MatchSummaryActionModel(strings.getString(R.string.see_full), MatchSummaryAction.SEE_FULL_STATS)
    )
    sections += listOf(summary.description)
    sections += chat.take(1) + MatchSummaryDiscussModel
    sections += season
    sections += listOfNotNull(summary.headToHead) + summary.lastMatches
    sections += summary.tourMatches.takeIf { it.isNotEmpty() }?.let { it + MatchSummaryActionModel(strings.getString(R.string.see_all), MatchSummaryAction.SEE_ALL_MATCHES) }.orEmpty()
    return sections.filter { it.isNotEmpty() }.flatMapIndexed { i, rows -> if (i == 0) rows else listOf(SpacerItem) + rows }
}

private fun SummarySide.toSides() =
    MatchSides(score ?: 0, penaltyScore ?: 0, teamId?.let { TeamInfo(it, name, logo?.let(::LogoModel)) })

private fun SummaryEvent.toScoreEvent() =
    MatchScoreEventEntity(team, minute, player, secondPlayer, "${homeScore ?: 0}:${awayScore ?: 0}", false)

/** A bookmaker's odds as the match's banner (as betting.BettingMapper reads them), with its link and bonus text; odds only where all three are known. */
private fun BettingEntity.toBanner(status: MatchStatus, divider: Boolean) = BettingModel(
    BettingBanner(url, BannerLogo(logoUrl, logoHeight ?: 0), primaryColor ?: "#000000", noOddsText, bonusText.orEmpty(), ""),
    if (home != null && draw != null && away != null) BannerOdds(home.toFloat(), draw.toFloat(), away.toFloat()) else null,
    status, divider
)
