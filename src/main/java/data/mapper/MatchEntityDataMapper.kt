/*
 * Turns a server match fragment into a MatchEntity, defaulting or nulling whatever is missing. map
 * sends each side through side and each odds entry through bet, and it always leaves round and
 * extra null.
 */
package data.mapper

import app.codec.BettingMatchOddsEntryFragment
import app.codec.StatMatchFragment
import app.codec.StatTeamMatchFragment
import entity.BettingEntity
import entity.FormResultEntity
import entity.LightTournamentSeasonEntity
import entity.MatchEntity
import entity.SideEntity
import entity.TeamEntity
import entity.TeamLogo
import entity.TournamentEntity
import status.toMatchStatus

/** A match of a match list, as the server gives it, to the stored match. */
class MatchEntityDataMapper {
    /**
     * Null in gives null out, and a missing scheduled time becomes 0.
     */
    fun map(match: StatMatchFragment?): MatchEntity? = match?.let {
        MatchEntity(
            startTime = it.scheduledAtStamp ?: 0,
            matchTime = it.currentMinute,
            status = it.status.toMatchStatus(),
            homeSide = it.home?.let(::side),
            awaySide = it.away?.let(::side),
            round = null,
            tournamentSeason = it.season?.let { season ->
                LightTournamentSeasonEntity(season.id, season.name, TournamentEntity(null, season.tournament.fragments.tournamentSeasonMatchFramgnet.name))
            },
            bets = it.bettingOdds?.mapNotNull(::bet),
            id = it.id,
            extra = null
        )
    }

    /**
     * A side without a team still yields a SideEntity with a null team; form entries that are null
     * or lack pointsDiff are dropped.
     */
    private fun side(side: StatTeamMatchFragment) = SideEntity(
        side.team?.let { team ->
            TeamEntity(
                team.id, team.name, team.logo?.main?.let(::TeamLogo), team.kit?.main?.let(::TeamLogo),
                team.lastFive?.mapNotNull { form -> form?.pointsDiff?.let(::FormResultEntity) }
            )
        },
        side.score,
        side.penaltyScore
    )

    /**
     * Returns null when there is no bookmaker, so the mapNotNull in map skips that entry; the
     * bonus button text is kept only when bonusButton is true.
     */
    fun bet(entry: BettingMatchOddsEntryFragment): BettingEntity? {
        val bookmaker = entry.bookmaker ?: return null
        val widget = bookmaker.matchWidget
        return BettingEntity(
            bookmaker.id, entry.hxa?.h, entry.hxa?.x, entry.hxa?.a, widget?.logoUrl, widget?.logoHeight, widget?.url,
            widget?.bonusNoOddsText, widget?.primaryColor, widget?.secondaryColor,
            widget?.bonusButtonText?.takeIf { widget.bonusButton == true }
        )
    }
}
