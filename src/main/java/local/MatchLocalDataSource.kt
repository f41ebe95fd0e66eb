package local

import app.json.BettingOddsEntityUpdate
import details.MatchDetails
import entity.MatchEntity
import etalon.tribuna.com.db_module.CacheTable
import io.reactivex.Single
import lineup.Lineup
import odds.MatchBettingOdds
import statistic.MatchStatistic
import status.MatchStatus

/**
 * Matches, their statistics and details kept in the local cache (MatchRepository2's fallback).
 * Times are in the matches' startTime unit; a match is a team's when one of its sides is that team.
 */
interface MatchLocalDataSource {
    /** The statistic stored for the match. */
    fun a(matchId: String): Single<MatchStatistic>
    /** Stores a match statistic. */
    fun b(statistic: MatchStatistic)
    /** Stores a match's details. */
    fun c(matchDetails: MatchDetails)
    /**
     * Up to limit matches in matchState of team seasonId or competitionId that start more than
     * series after time teamId, earliest first.
     */
    fun d(
        teamId: Long,
        limit: Int,
        seasonId: String,
        series: Int,
        matchState: MatchStatus,
        competitionId: String
    ): Single<List<MatchEntity>>
    /** The earliest match in status of team or competitionId that starts between time - before and time + after. */
    fun e(
        time: Long,
        team: String,
        before: Int,
        after: Int,
        status: MatchStatus,
        competitionId: String
    ): Single<MatchEntity>
    /** Stores matches. */
    fun f(matches: List<MatchEntity>)
    /** The team's stored matches of the seasons, earliest first. */
    fun g(teamId: String, seasonIds: List<String>): Single<List<MatchEntity>>
    /** The details stored for the match. */
    fun h(matchId: String): Single<MatchDetails>
    /** The last limit matches in matchState of team seasonId or competitionId that started before time teamId, earliest first. */
    fun i(
        teamId: Long,
        limit: Int,
        seasonId: String,
        matchState: MatchStatus,
        competitionId: String
    ): Single<List<MatchEntity>>
    /** Replaces the bets of the stored match and the odds of its stored details, where there are. */
    fun j(update: BettingOddsEntityUpdate)
    /** Stores a match's lineup. */
    fun k(lineup: Lineup)
}

/** dao: the match rows; statistics, details and lineups are kept in rows of their own kinds. */
class MatchLocalDataSourceImpl(dao: CacheTable) : MatchLocalDataSource {

    private val matches = dao
    private val statistics = CacheTable(dao.dao, dao.kind + ":statistic", dao.gson)
    private val details = CacheTable(dao.dao, dao.kind + ":details", dao.gson)
    private val lineups = CacheTable(dao.dao, dao.kind + ":lineup", dao.gson)

    override fun a(matchId: String): Single<MatchStatistic> =
        Single.fromCallable { statistics.get<MatchStatistic>(matchId) ?: throw NoSuchElementException(matchId) }

    override fun b(statistic: MatchStatistic) = statistics.put(statistic.id, statistic)

    override fun c(matchDetails: MatchDetails) = details.put(matchDetails.id, matchDetails)

    override fun d(
        teamId: Long,
        limit: Int,
        seasonId: String,
        series: Int,
        matchState: MatchStatus,
        competitionId: String
    ): Single<List<MatchEntity>> = Single.fromCallable {
        teamMatches(seasonId, competitionId, matchState)
            .filter { it.startTime > teamId + series }
            .sortedBy { it.startTime }
            .take(limit)
    }

    override fun e(
        time: Long,
        team: String,
        before: Int,
        after: Int,
        status: MatchStatus,
        competitionId: String
    ): Single<MatchEntity> = Single.fromCallable {
        teamMatches(team, competitionId, status)
            .filter { it.startTime in time - before..time + after }
            .minByOrNull { it.startTime } ?: throw NoSuchElementException(team)
    }

    override fun f(matches: List<MatchEntity>) = this.matches.putAll(matches, { it.id }, { it.startTime })

    override fun g(teamId: String, seasonIds: List<String>): Single<List<MatchEntity>> = Single.fromCallable {
        matches.getAll<MatchEntity>()
            .filter { isTeams(it, setOf(teamId)) && it.tournamentSeason?.id in seasonIds }
            .sortedBy { it.startTime }
    }

    override fun h(matchId: String): Single<MatchDetails> =
        Single.fromCallable { details.get<MatchDetails>(matchId) ?: throw NoSuchElementException(matchId) }

    override fun i(
        teamId: Long,
        limit: Int,
        seasonId: String,
        matchState: MatchStatus,
        competitionId: String
    ): Single<List<MatchEntity>> = Single.fromCallable {
        teamMatches(seasonId, competitionId, matchState)
            .filter { it.startTime < teamId }
            .sortedBy { it.startTime }
            .takeLast(limit)
    }

    override fun j(update: BettingOddsEntityUpdate) {
        matches.get<MatchEntity>(update.id)?.let { matches.put(it.id, it.copy(bets = update.update.bets), it.startTime) }
        details.get<MatchDetails>(update.id)?.let {
            details.put(it.id, MatchDetails(it.id, it.info, it.summary, it.chat, it.season, MatchBettingOdds(it.id, update.update.bets)))
        }
    }

    override fun k(lineup: Lineup) = lineups.put(lineup.matchId, lineup)

    private fun teamMatches(team: String, otherTeam: String, status: MatchStatus) =
        matches.getAll<MatchEntity>().filter { it.status == status && isTeams(it, setOf(team, otherTeam)) }

    private fun isTeams(match: MatchEntity, teamIds: Set<String>) =
        match.homeSide?.team?.id in teamIds || match.awaySide?.team?.id in teamIds
}
