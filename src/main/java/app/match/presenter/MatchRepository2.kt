/*
 * Fetches match data from a GraphQL backend through Apollo's Rx2 bindings, maps the responses into
 * app models with the injected mappers, and stores most results through MatchLocalDataSource. Most
 * remote calls follow one shape: a single Apollo response is taken with singleOrError and checked
 * by checkResponse, then a nested fragment is pulled out, and a missing fragment turns into a
 * NullPointerException. Some calls fall back to the local store on error: season lists and
 * statistics read stored data, and the teaser flow reads the local schedule after saving whatever
 * the two remote lists returned. The live event stream is the only Flowable, and it drops events
 * whose type the client schema does not know.
 */
package app.match.presenter

import app.auth.facebook.MatchBettingOddsQuery
import app.auth.facebook.MatchLineupQuery
import app.auth.facebook.MatchStatusQuery
import app.auth.facebook.MatchSubscriptionQuery
import app.auth.facebook.MatchSummaryQuery
import app.auth.facebook.NationalTeamMatchListQuery
import app.auth.facebook.OtherTourMatchListQuery
import app.auth.facebook.StatMatchQuery
import app.auth.facebook.StatSeasonMatchListQuery
import app.codec.MatchSubscriptionEvents
import app.codec.MatchLineupFragment
import app.codec.MatchSummaryMainMatch
import app.codec.StatMatchStatFragment
import app.codec.TourMatchRecord
import app.incident.EventValueMapper
import app.json.BettingOddsEntityUpdate
import app.json.MatchEntityUpdate
import app.mapper2.TourMatchMapper
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import data.mapper.MatchEntityDataMapper
import data.mapper.StatisticMatchMapper
import data.mapper.TournamentMatchEntityDataMapper
import details.MatchDetails
import etalon.sports.ru.extension.checkResponse
import etalon.sports.ru.extension.logError
import event.MatchEvent
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import lineup.Lineup
import lineupmapper.LineupMapper
import local.MatchLocalDataSource
import entity.MatchEntity
import status.MatchStatusModel as MatchStatusEntity
import entity.BettingEntity as BettingOdds
import oddsmapper.BettingOddsMapper
import matches.MatchKey as MatchParams
import statistic.MatchStatistic
import status.MatchStatus
import statusmapper.StatusMapper
import summarymapper.ChatMatchMapper
import summarymapper.StatSeasonMapper
import summarymapper.SummaryMatchMapper
import queries.GetTeamCurrentSeasonMatchListQuery as TeamCurrentSeasonMatchListQuery
import tour.TourMatch as OtherTourMatches
import type.ApolloEnumValue
import type.BookmakerLinkType as QueryType

/**
 * Holds no mutable state of its own; what calls share lives in the local data source, so the
 * teaser reads only see matches that earlier remote calls saved there.
 */
class MatchRepository2(
    private val matchLocalDataSource: MatchLocalDataSource,
    private val apolloClient: ApolloClient,
    private val mapper: MatchEntityDataMapper,
    private val statisticMatchMapper: StatisticMatchMapper,
    private val summaryMatchMapper: SummaryMatchMapper,
    private val chatMatchMapper: ChatMatchMapper,
    private val statSeasonMapper: StatSeasonMapper,
    private val otherMapper: TourMatchMapper,
    private val lineupMapper: LineupMapper,
    private val statusMapper: StatusMapper,
    private val bettingOddsMapper: BettingOddsMapper,
    private val matchSubscribeEvents: EventValueMapper,
    private val matchCenterMapper: TournamentMatchEntityDataMapper
) {
    /**
     * Event type names sent as the events filter to the live subscription and to the summary
     * query; every entry of keyEventTypes is also in this list.
     */
    private val eventTypes = listOf(
        "red_card",
        "score_change",
        "yellow_card",
        "yellow_red_card",
        "break_start",
        "corner_kick",
        "injury",
        "injury_return",
        "match_ended",
        "period_start",
        "shot_off_target",
        "shot_on_target",
        "offside",
        "video_assistant_referee",
        "substitution",
        "penalty_shootout"
    )

    /**
     * Narrower event filter passed only to the lineup query.
     */
    private val keyEventTypes = listOf(
        "score_change",
        "yellow_card",
        "red_card",
        "yellow_red_card",
        "substitution"
    )

    /**
     * Builds the club list for the teaser from one query for a fixed team id: the current-season
     * matches of every current tournament are mapped and flattened into one list. Matches the
     * mapper returns null for are dropped, and any failure, including one raised by checkResponse,
     * becomes an empty list, so the zip in getMatchTeaser still gets a value.
     */
    private fun getTeamCurrentMatches(): Single<List<MatchEntity>> {
        val query = apolloClient.query(
            TeamCurrentSeasonMatchListQuery(
                teamId = "paris_saint_germain",
                linkType = QueryType.TEASER
            )
        )

        return Rx2Apollo.from(query)
            .singleOrError()
            .doOnSuccess { it.checkResponse() }
            .map { response ->
                // 1. 从Response中获取data
                val data = response.data()

                // 2. 获取teamSeason对象
                val teamSeason = data?.statTeam?.fragments?.fullTeamInfoFragment

                // 3. 提取所有tournaments中的matches
                teamSeason?.currentTournaments?.mapNotNull { tournament ->
                    // 4. 提取当前tournament中的所有matches
                    tournament.currentSeason?.matches?.mapNotNull { match ->
                        mapper.map(match)
                    }
                }?.flatten() ?: emptyList()
            }
            .onErrorReturn { emptyList() }
    }

    // 3. 使用单独的线程处理数据库保存
    private fun saveMatchListAsync(matches: List<MatchEntity>): Completable {
        // fromCallable defers the write until subscription, and subscribeOn runs it on the IO
        // scheduler; getMatchTeaser starts its local reads only after this completes, so those
        // reads come after the write.
        return Completable.fromCallable {
            matchLocalDataSource.saveMatches(matches)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Subscribes immediately without a subscribeOn, so the write runs on the subscribing thread;
     * failures are only logged and never reach the Single returned by saveBettingOddsRemote.
     */
    private fun saveBettingOddsAsync(matchId: String, bettingOdds: List<BettingOdds>): Disposable {
        return Completable.fromCallable {
            saveBettingOddsToLocal(matchId, bettingOdds)
        }
            .subscribe(
                { /* 保存成功 */ },
                { throwable -> throwable.logError() }
            )
    }

    /**
     * Wraps the odds in the update entities that updateBettingOdds takes, keyed by match id.
     */
    private fun saveBettingOddsToLocal(matchId: String, bettingOdds: List<BettingOdds>) {
        matchLocalDataSource.updateBettingOdds(
            BettingOddsEntityUpdate(
                matchId,
                MatchEntityUpdate(bettingOdds)
            )
        )
    }

    /**
     * Same shape as getTeamCurrentMatches for one tournament season: the current season's matches
     * are mapped, nulls are dropped, and any error yields an empty list.
     */
    private fun getNationalTeamMatches(): Single<List<MatchEntity>> {
        val query = apolloClient.query(
            NationalTeamMatchListQuery(
                competitionId = "european_championship",
                seasonId = "france",
                controlCode = QueryType.TEASER
            )
        )
        return Rx2Apollo.from(query)
            .singleOrError()
            .doOnSuccess { it.checkResponse() }
            .map { response ->
                response.data()?.statTournament?.currentSeason?.matches?.mapNotNull {
                    mapper.map(it)
                } ?: emptyList()
            }.onErrorReturn { emptyList() }
    }

    /**
     * Reads up to two not-started matches after the given time from the local store, filtered by
     * the two fixed team ids; the numeric offset is passed through unchanged.
     */
    private fun getNextMatchList(currentTime: Long): Single<List<MatchEntity>> {
        return matchLocalDataSource.getNextMatches(
            time = currentTime,
            limit = 2,
            teamId = "paris_saint_germain",
            offset = 50400,
            matchState = MatchStatus.NOT_STARTED,
            otherTeamId = "france"
        )
    }

    /**
     * Asks the local store for the one match it treats as current at this time, with the same team
     * ids and two numeric window arguments; any error from this Single sends getShortTeaser to its
     * previous-matches fallback.
     */
    private fun getCurrentMatch(currentTime: Long): Single<MatchEntity> {
        return matchLocalDataSource.getCurrentMatch(
            currentTime,
            "paris_saint_germain",
            50400,
            57600,
            MatchStatus.NOT_STARTED,
            "france"
        )
    }

    //获取已完赛比赛
    private fun getResultMatchList(
        currentTime: Long,
        limit: Int = 2
    ): Single<List<MatchEntity>> {
        // Reads finished matches before the given time, two by default, for the same fixed team
        // ids.
        return matchLocalDataSource.getPreviousMatches(
            time = currentTime,
            limit = limit,
            teamId = "paris_saint_germain",
            matchState = MatchStatus.RESULT,
            otherTeamId = "france"
        )
    }

    //获取上一场比赛
    private fun getPreviousMatchList(currentTime: Long): Single<List<MatchEntity>> {
        // Fallback list when the current-match chain fails: the last three finished matches, or an
        // empty list if that read fails too.
        return getResultMatchList(currentTime, 3)
            .flatMap { previousMatches ->
                Single.just(previousMatches)
            }.onErrorResumeNext {
                Single.just(emptyList())
            }
    }

    //当前比赛 前2场 后2场
    private fun fetchTeamMatchesFor(match: MatchEntity): Single<List<MatchEntity>> {
        // 并行获取过去和未来的比赛数据
        val previousMatches = getResultMatchList(match.startTime)
        // Both reads are keyed to the current match's start time, not to the caller's clock, so
        // the window centres on that match.
        val nextMatches = getNextMatchList(match.startTime)

        // Zip fails if either read fails. The result is ordered previous, current, next: two
        // finished matches, the current match and two upcoming ones give five entries. The
        // previous list keeps the order the store returns.
        return Single.zip(
            previousMatches,
            nextMatches
        ) { previousList, nextList ->
            // 将结果合并为单一列表
            mutableListOf<MatchEntity>().apply {
                addAll(previousList)
                add(match)
                addAll(nextList)
            }
        }
    }

    /**
     * Queries odds for the match page and maps them. It then starts the local save without waiting
     * for it and emits MatchDetails holding the id and the mapped odds.
     */
    fun saveBettingOddsRemote(matchId: String): Single<MatchDetails> {
        return Rx2Apollo.from(
            apolloClient.query(MatchBettingOddsQuery(matchId, QueryType.MATCH_PAGE))
        )
            .singleOrError()
            .flatMap { response ->
                response.checkResponse()
                // A missing stat_match makes the Elvis branch emit a NullPointerException tagged
                // with the method name; null odds are saved as an empty list.
                response.data()?.stat_match?.let { data ->
                    val bettingOdds = bettingOddsMapper.map(data.fragments.statMatchBettingOddsFragment)
                    // 异步保存数据
                    saveBettingOddsAsync(bettingOdds.id, bettingOdds.odds ?: emptyList())
                    Single.just(MatchDetails(bettingOdds.id, bettingOdds))
                } ?: Single.error(NullPointerException("saveBettingOddsRemote"))
            }
    }

    /**
     * Passes the match id and keyEventTypes as nullable inputs; mapping and saving the lineup
     * happen inside fromCallable, so they run on subscription.
     */
    fun getMatchLineup(matchId: String): Single<Lineup> {
        return Rx2Apollo.from(
            apolloClient.query(MatchLineupQuery(Input.fromNullable(matchId), Input.fromNullable(keyEventTypes)))
        )
            .singleOrError()
            .flatMap { response ->
                response.checkResponse()
                val lineupFragment =
                    response.data()?.statMatch

                // A null statMatch fails with a NullPointerException; unlike getMatchStatistic,
                // this method has no local fallback.
                if (lineupFragment != null) {
                    Single.fromCallable { loadMatchLineup(lineupFragment) }
                } else {
                    Single.error(NullPointerException("getMatchLineup"))
                }
            }
    }

    /**
     * Saves only when the mapper produced a lineup; the nullable result is returned either way.
     */
    private fun loadMatchLineup(lineupFragment: MatchLineupFragment): Lineup? {
        val lineup = lineupMapper.map(lineupFragment)
        if (lineup != null) {
            matchLocalDataSource.saveLineup(lineup)
        }
        return lineup
    }

    /**
     * Maps every match of every requested season into one list, saves it and returns it. On any
     * error, including one thrown by checkResponse, the stored matches for the same team and
     * seasons are returned instead.
     */
    fun getMatchListBySeason(teamId: String, seasonIds: List<String>): Single<List<MatchEntity>> {
        return Rx2Apollo.from(
            apolloClient.query(StatSeasonMatchListQuery(seasonIds, Input.optional(teamId), QueryType.MATCHES))
        )
            .singleOrError()
            .map { response ->
                response.checkResponse()
                // The list is nullable because the mapper's result may be null; the map calls are
                // used only for their side effect of adding to it.
                val matches = mutableListOf<MatchEntity?>()
                response.data()?.stat_season?.map {
                    it?.fragments?.statSeasonParentFragment?.matches?.map { matchItem ->
                        matches.add(mapper.map(matchItem))
                    }
                }
                // Null mappings are dropped before saving; when the response has no seasons, an
                // empty list is saved and returned.
                matches.filterNotNull().also { matchLocalDataSource.saveMatches(it) }
            }.onErrorResumeNext { matchLocalDataSource.getMatchesBySeason(teamId, seasonIds) }
    }

    // 获取比赛统计数据
    fun getMatchStatistic(matchId: String): Single<MatchStatistic> {
        return Rx2Apollo.from(
            apolloClient.query(StatMatchQuery(matchId))
        )
            .singleOrError()
            .flatMap { response ->
                response.checkResponse()
                // Only the statMatchStatFragment is used; mapping and saving happen in
                // loadMatchStatistic when the inner Single is subscribed.
                val stat = response.data()?.statMatch?.fragments?.statMatchStatFragment
                if (stat != null) {
                    Single.fromCallable { loadMatchStatistic(stat) }
                } else {
                    Single.error(NullPointerException("getMatchStatistic"))
                }
            }.onErrorResumeNext { error: Throwable ->
                // Missing stat data also lands here, so callers get the stored statistic instead
                // of the NullPointerException; with nothing stored they get this first error.
                matchLocalDataSource.getMatchStatistic(matchId).onErrorResumeNext(Single.error(error))
            }
    }

    /**
     * Maps and stores the statistic, so the local read in getMatchStatistic's fallback can later
     * serve it.
     */
    private fun loadMatchStatistic(stat: StatMatchStatFragment): MatchStatistic {
        val statistic = statisticMatchMapper.map(stat)
        matchLocalDataSource.saveMatchStatistic(statistic)
        return statistic
    }

    // 获取比赛状态
    fun getMatchStatus(statusMatchId: String): Single<MatchStatusEntity> {
        // The status is mapped but never stored. A missing fragment or a network error reaches the
        // caller unchanged, since there is no local fallback.
        return Rx2Apollo.from(
            apolloClient.query(MatchStatusQuery(Input.fromNullable(statusMatchId)))
        )
            .singleOrError()
            .flatMap { response ->
                response.checkResponse()
                val status = response.data()?.sportMatch?.fragments?.matchStatusFragment
                if (status != null) {
                    Single.just(statusMapper.map(status))
                } else {
                    Single.error(NullPointerException("getMatchStatus"))
                }
            }
    }

    // 获取比赛推送事件
    fun getMatchSubscribe(matchId: String): Flowable<MatchEvent> {
        // Opens a subscription for this one match, filtered by eventTypes; with
        // BackpressureStrategy.LATEST, a slow consumer sees only the newest pending response.
        return Rx2Apollo.from(
            apolloClient.subscribe(
                MatchSubscriptionQuery(
                    Input.fromNullable(listOf(matchId)),
                    Input.fromNullable(eventTypes)
                )
            ),
            BackpressureStrategy.LATEST
        )
            .flatMap { response ->
                val event = response.data()?.matchEvents?.event
                // Responses with no event, and events whose type is UNKNOWN__ in the generated
                // enum, become an empty Flowable; neither ends the stream.
                if (event != null && event.type != ApolloEnumValue.UNKNOWN__) {
                    Flowable.fromCallable { loadMatchSubscribe(event) }
                } else {
                    Flowable.empty()
                }
            }
    }

    /**
     * Maps one event without saving it, unlike the query loaders.
     */
    private fun loadMatchSubscribe(event: MatchSubscriptionEvents.Event): MatchEvent {
        return matchSubscribeEvents.map(event)
    }

    // 获取比赛报告
    fun getMatchSummary(value: MatchParams): Single<MatchDetails> {
        // The same match id serves as both the match id and the chat id. A competitionId becomes a
        // one-element team list; with no param, idTeams is a null input and seasonId falls back
        // through orEmpty instead of failing.
        return Rx2Apollo.from(
            apolloClient.query(
                MatchSummaryQuery(
                    matchId = Input.fromNullable(value.matchId),
                    chatId = value.matchId,
                    events = Input.fromNullable(eventTypes),
                    idTeams = Input.fromNullable(value.param?.competitionId?.let(::listOf)),
                    seasonId = value.param?.seasonId.orEmpty(),
                    linkType = QueryType.MATCH_PAGE
                )
            )
        )
            .singleOrError()
            .flatMap { response ->
                response.checkResponse()
                // Only the main match is required; loadMatchSummary handles the other parts.
                val mainMatch = response.data()?.statMatch?.fragments?.matchSummaryMainMatch
                if (mainMatch != null) {
                    Single.fromCallable { loadMatchSummary(mainMatch, response) }
                } else {
                    Single.error(NullPointerException("getMatchSummary"))
                }
            }
    }

    /**
     * Runs inside fromCallable, so the mapping and the saveMatchDetails write happen on
     * subscription; getMatchInfo reads details back from the same store by match id.
     */
    private fun loadMatchSummary(
        mainMatch: MatchSummaryMainMatch,
        response: Response<MatchSummaryQuery.Data>
    ): MatchDetails {
        val matchId = mainMatch.id
        val summary = summaryMatchMapper.map(mainMatch)
        // Missing chat messages or seasons become empty lists. Only a missing main match fails the
        // whole summary.
        val summaryChatMessages = response.data()?.chatMessages?.list?.filterNotNull()?.map {
            chatMatchMapper.map(it.fragments.parentChatMessageFragment)
        } ?: emptyList()
        // Null season entries are filtered out before mapping.
        val matchSeason = statSeasonMapper.map((response.data()?.statSeason ?: emptyList()).filterNotNull())
        val matchDetails =
            MatchDetails(
                matchId,
                summary,
                summaryChatMessages,
                matchSeason
            )

        matchLocalDataSource.saveMatchDetails(matchDetails)
        return matchDetails
    }

    /**
     * Local read only, with no network call.
     */
    fun getMatchInfo(matchId: String): Single<MatchDetails> {
        return matchLocalDataSource.getMatchDetails(matchId)
    }

    //获取比赛信息
    fun getMatchTeaser(date: Long): Single<List<MatchEntity>> {
        // 并行获取俱乐部和国家队比赛数据
        val clubMatches = getTeamCurrentMatches()
            .subscribeOn(Schedulers.io()) // I/O操作在IO线程

        // Each source is put on the IO scheduler so the two queries can run at the same time
        // before zip combines them. Both sources already turn errors into empty lists.
        val nationalMatches = getNationalTeamMatches()
            .subscribeOn(Schedulers.io()) // I/O操作在IO线程

        // Club matches come first in the merged list. When at least one match came back, the save
        // finishes before the local reads start; with nothing fetched, the save is skipped. Any
        // error, such as a failed save, still falls back to the local teaser.
        return Single.zip(
            clubMatches,
            nationalMatches
        ) { teamMatchList, nationalTeamMatchList ->
            // 合并数据
            teamMatchList + nationalTeamMatchList
        }
            .flatMap { matchList ->
                if (matchList.isNotEmpty()) {
                    saveMatchListAsync(matchList).andThen(getShortTeaser(date))
                } else {
                    getShortTeaser(date)
                }
            }.onErrorResumeNext {
                getShortTeaser(date)
            }
    }

    //获取短比赛信息
    fun getShortTeaser(currentTime: Long): Single<List<MatchEntity>> {
        // Builds the teaser from the local store only: a current match yields previous, current
        // and next matches. If finding the current match or either neighbour read fails, the
        // result is the last three finished matches.
        return getCurrentMatch(currentTime)
            .flatMap { match ->
                fetchTeamMatchesFor(match)
            }
            .onErrorResumeNext {
                getPreviousMatchList(currentTime)
            }
    }

    /**
     * The non-null assertion turns a null mapping into a NullPointerException, which fromCallable
     * in getOtherTourMatchList delivers as an error of the Single.
     */
    private fun loadOtherTour(data: TourMatchRecord): OtherTourMatches {
        return otherMapper.map(data)!!
    }

    /**
     * Reads the tour of the given match; a missing tour fails like the other queries, with no save
     * and no local fallback.
     */
    fun getOtherTourMatchList(matchId: String): Single<OtherTourMatches> {
        return Rx2Apollo.from(
            apolloClient.query(OtherTourMatchListQuery(Input.fromNullable(matchId)))
        )
            .singleOrError()
            .flatMap { response ->
                response.checkResponse()
                val data = response.data()?.statMatch?.tour
                if (data != null) {
                    Single.fromCallable { loadOtherTour(data) }
                } else {
                    Single.error(NullPointerException("getOtherTourMatchList"))
                }
            }
    }

    companion object
}
