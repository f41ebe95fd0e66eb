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
    fun getMatchStatistic(matchId: String): Single<MatchStatistic>
    /** Stores a match statistic. */
    fun saveMatchStatistic(statistic: MatchStatistic)
    /** Stores a match's details. */
    fun saveMatchDetails(matchDetails: MatchDetails)
    /**
     * Up to limit matches in matchState of team teamId or otherTeamId that start more than
     * offset after time, earliest first.
     */
    fun getNextMatches(
        time: Long,
        limit: Int,
        teamId: String,
        offset: Int,
        matchState: MatchStatus,
        otherTeamId: String
    ): Single<List<MatchEntity>>
    /** The earliest match in status of team or otherTeamId that starts between time - before and time + after. */
    fun getCurrentMatch(
        time: Long,
        team: String,
        before: Int,
        after: Int,
        status: MatchStatus,
        otherTeamId: String
    ): Single<MatchEntity>
    /** Stores matches. */
    fun saveMatches(matches: List<MatchEntity>)
    /** The team's stored matches of the seasons, earliest first. */
    fun getMatchesBySeason(teamId: String, seasonIds: List<String>): Single<List<MatchEntity>>
    /** The details stored for the match. */
    fun getMatchDetails(matchId: String): Single<MatchDetails>
    /** The last limit matches in matchState of team teamId or otherTeamId that started before time, earliest first. */
    fun getPreviousMatches(
        time: Long,
        limit: Int,
        teamId: String,
        matchState: MatchStatus,
        otherTeamId: String
    ): Single<List<MatchEntity>>
    /** Replaces the bets of the stored match and the odds of its stored details, where there are. */
    fun updateBettingOdds(update: BettingOddsEntityUpdate)
    /** Stores a match's lineup. */
    fun saveLineup(lineup: Lineup)
}

/** dao: the match rows; statistics, details and lineups are kept in rows of their own kinds. */
class MatchLocalDataSourceImpl(dao: CacheTable) : MatchLocalDataSource {

    private val matches = dao
    private val statistics = CacheTable(dao.dao, dao.kind + ":statistic", dao.gson)
    private val details = CacheTable(dao.dao, dao.kind + ":details", dao.gson)
    private val lineups = CacheTable(dao.dao, dao.kind + ":lineup", dao.gson)

    override fun getMatchStatistic(matchId: String): Single<MatchStatistic> =
        Single.fromCallable { statistics.get<MatchStatistic>(matchId) ?: throw NoSuchElementException(matchId) }

    override fun saveMatchStatistic(statistic: MatchStatistic) = statistics.put(statistic.id, statistic)

    override fun saveMatchDetails(matchDetails: MatchDetails) = details.put(matchDetails.id, matchDetails)

    override fun getNextMatches(
        time: Long,
        limit: Int,
        teamId: String,
        offset: Int,
        matchState: MatchStatus,
        otherTeamId: String
    ): Single<List<MatchEntity>> = Single.fromCallable {
        teamMatches(teamId, otherTeamId, matchState)
            .filter { it.startTime > time + offset }
            .sortedBy { it.startTime }
            .take(limit)
    }

    override fun getCurrentMatch(
        time: Long,
        team: String,
        before: Int,
        after: Int,
        status: MatchStatus,
        otherTeamId: String
    ): Single<MatchEntity> = Single.fromCallable {
        teamMatches(team, otherTeamId, status)
            .filter { it.startTime in time - before..time + after }
            .minByOrNull { it.startTime } ?: throw NoSuchElementException(team)
    }

    override fun saveMatches(matches: List<MatchEntity>) = this.matches.putAll(matches, { it.id }, { it.startTime })

    override fun getMatchesBySeason(teamId: String, seasonIds: List<String>): Single<List<MatchEntity>> = Single.fromCallable {
        matches.getAll<MatchEntity>()
            .filter { isTeams(it, setOf(teamId)) && it.tournamentSeason?.id in seasonIds }
            .sortedBy { it.startTime }
    }

    override fun getMatchDetails(matchId: String): Single<MatchDetails> =
        Single.fromCallable { details.get<MatchDetails>(matchId) ?: throw NoSuchElementException(matchId) }

    override fun getPreviousMatches(
        time: Long,
        limit: Int,
        teamId: String,
        matchState: MatchStatus,
        otherTeamId: String
    ): Single<List<MatchEntity>> = Single.fromCallable {
        teamMatches(teamId, otherTeamId, matchState)
            .filter { it.startTime < time }
            .sortedBy { it.startTime }
            .takeLast(limit)
    }

    override fun updateBettingOdds(update: BettingOddsEntityUpdate) {
        matches.get<MatchEntity>(update.id)?.let { matches.put(it.id, it.copy(bets = update.update.bets), it.startTime) }
        details.get<MatchDetails>(update.id)?.let {
            details.put(it.id, MatchDetails(it.id, it.info, it.summary, it.chat, it.season, MatchBettingOdds(it.id, update.update.bets)))
        }
    }

    override fun saveLineup(lineup: Lineup) = lineups.put(lineup.matchId, lineup)

    private fun teamMatches(team: String, otherTeam: String, status: MatchStatus) =
        matches.getAll<MatchEntity>().filter { it.status == status && isTeams(it, setOf(team, otherTeam)) }

    private fun isTeams(match: MatchEntity, teamIds: Set<String>) =
        match.homeSide?.team?.id in teamIds || match.awaySide?.team?.id in teamIds
}
