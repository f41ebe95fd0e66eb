/*
 * Implements MatchRepository by handing each call to MatchRepository2 and mapping raw statistics
 * and match entities into presentation models along the way. Match lists go through MatchMapper,
 * which drops any entry it maps to null. The daily list also gets its bets flag set from remote
 * config. The bet stream polls the backend on a timer, runs its work on the io scheduler and
 * delivers results on the Android main thread. The injected Date fixes which day getDailyMatches
 * requests.
 */
package app.match.presenter

import app.remoteconfig.RemoteConfigRepository
import details.MatchDetails
import entity.MatchEntity
import etalon.sports.ru.extension.toTimestamp
import event.MatchEvent
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import lineup.Lineup
import mapper.StatisticMapper
import mapper2.MatchMapper
import mapper2.TournamentMatchModelMapper
import matches.MatchKey
import matches.MatchModel2
import model.MatchStatistic
import status.MatchStatusModel
import tour.TourMatch as OtherTourModel

class MatchRepositoryImpl(
    private val repository: MatchRepository2,
    private val statisticMapper: StatisticMapper,
    private val matchMapper: MatchMapper,
    private val matchCenterMapper: TournamentMatchModelMapper,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val date: Date

) : MatchRepository {

    companion object {
        /**
         * This value is also the initial delay, so the first reload fires 30 seconds after
         * subscription rather than immediately.
         */
        const val BET_PERIOD_SEC: Long = 30
    }

    /**
     * Only ever sets showBets to true, and only when bets are enabled and the model has at least
     * one bet. It never clears a flag that is already true.
     */
    private fun updateBettingFlag(matchModel: MatchModel2) {
        if (remoteConfigRepository.isBetsEnabled() && !matchModel.bets.isEmpty()) {
            matchModel.showBets = true
        }
    }

    override fun getStatistic(matchId: String): Single<MatchStatistic> =
        repository.getMatchStatistic(matchId)
            .map(statisticMapper::map)

    override fun getMatchEvents(matchId: String): Flowable<MatchEvent> =
        repository.getMatchSubscribe(matchId)

    // Reloads the match every BET_PERIOD_SEC seconds
    override fun getMatchBets(matchId: String): Flowable<MatchDetails> {
        // Ticks are dropped while a reload is pending. saveBettingOddsRemote must succeed before
        // getMatchInfo runs, but only getMatchInfo's result is emitted. An error from either
        // request ends the whole stream.
        return Flowable.interval(BET_PERIOD_SEC, TimeUnit.SECONDS)
            .onBackpressureLatest()
            .flatMapSingle { repository.saveBettingOddsRemote(matchId) }
            .flatMapSingle { repository.getMatchInfo(matchId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getMatchDetails(matchId: String): Single<OtherTourModel> =
        repository.getOtherTourMatchList(matchId)

    /**
     * Unlike getDailyMatches, these models are not passed through updateBettingFlag.
     */
    override fun getMatchesByTeamSeasons(
        teamId: String,
        seasonIds: List<String>
    ): Single<List<MatchModel2>> =
        repository.getMatchListBySeason(teamId, seasonIds).map { matchMapper.mapList(it).filterNotNull() }

    override fun getMatchStatus(statusMatchId: String): Single<MatchStatusModel> =
        repository.getMatchStatus(statusMatchId)

    override fun getLineup(matchId: String): Single<Lineup> =
        repository.getMatchLineup(matchId)

    /**
     * Uses the date from the constructor, not the current time, so a long-lived instance keeps
     * requesting the same day. The Single is turned into a Flowable that emits one list and then
     * completes.
     */
    override fun getDailyMatches(): Flowable<List<MatchModel2>> =
        repository.getMatchTeaser(date.time.toTimestamp())
            .map { matchList: List<MatchEntity> ->
                matchMapper.mapList(matchList).filterNotNull()
                    .apply {
                        // Changes each model in place, and apply returns the same filtered list.
                        forEach { matchModel2 ->
                            updateBettingFlag(matchModel2)
                        }
                    }
            }
            .toFlowable()

    override fun getMatchByKey(value: MatchKey): Single<MatchDetails> =
        repository.getMatchSummary(value)

    /**
     * Reports only the bets switch from remote config.
     */
    override fun isRemoteConfigEnabled() = remoteConfigRepository.isBetsEnabled()

}
