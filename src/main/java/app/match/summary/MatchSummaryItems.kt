package app.match.summary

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
 * banners (one a bookmaker), goals, red cards, yellow cards, substitutions, VAR checks, the match info, the chat's last message with the
 * discuss row, the season's table.
 */
fun MatchDetails.toSummaryItems(): List<Any> {
    val summary = summary ?: return emptyList()
    val sections = mutableListOf<List<Any>>()
    sections += listOf(
        MatchSummaryTeaserModel(
            id, info.status, summary.minute?.toString().orEmpty(),
            Season(Season.Tournament(summary.description.tournamentName)), info.timestamp,
            summary.home?.toSides(), summary.away?.toSides()
        )
    )
    sections += odds?.odds.orEmpty().let { bets -> bets.mapIndexed { i, bet -> bet.toBanner(id, info.status, i < bets.lastIndex) } }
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
    sections += listOf(summary.description)
    sections += chat.take(1) + MatchSummaryDiscussModel
    sections += season
    return sections.filter { it.isNotEmpty() }.flatMapIndexed { i, rows -> if (i == 0) rows else listOf(SpacerItem) + rows }
}

private fun SummarySide.toSides() =
    MatchSides(score ?: 0, penaltyScore ?: 0, teamId?.let { TeamInfo(it, name, logo?.let(::LogoModel)) })

private fun SummaryEvent.toScoreEvent() =
    MatchScoreEventEntity(team, minute, player, secondPlayer, "${homeScore ?: 0}:${awayScore ?: 0}", false)

/** A bookmaker's odds as the match's banner (as betting.BettingMapper reads them); odds only where all three are known. */
private fun BettingEntity.toBanner(matchId: String, status: MatchStatus, divider: Boolean) = BettingModel(
    BettingBanner(matchId, BannerLogo(logoUrl, logoHeight ?: 0), primaryColor ?: "#000000", noOddsText, bookmakerId, url),
    if (home != null && draw != null && away != null) BannerOdds(home.toFloat(), draw.toFloat(), away.toFloat()) else null,
    status, divider
)
