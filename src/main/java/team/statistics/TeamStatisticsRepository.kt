/*
 * Fetches team statistics over GraphQL, saves each successful result locally and falls back to the
 * local copy on failure. The pair's second value is null for fresh data and carries the failure
 * when cached data is served instead.
 */
package team.statistics

import app.auth.facebook.TeamStatisticQuery
import app.entity.StatisticTeam
import app.local.TeamLocalDataSource
import app.mapper.TournamentEntityMapper
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx3.rx
import etalon.sports.ru.extension.checkErrors
import io.reactivex.rxjava3.core.Single

class TeamStatisticsRepository(
    private val apolloClient: ApolloClient,
    private val teamLocalDataSource: TeamLocalDataSource,
    private val entityMapper: TournamentEntityMapper
) {
    /**
     * Saving happens before the error fallback, so data read back from the cache is not written
     * again.
     */
    fun getTeamStatistic(teamId: String): Single<Pair<StatisticTeam, Throwable?>> {
        // singleOrError fails if the response stream emits no item or more than one.
        return apolloClient.query(TeamStatisticQuery(teamId)).rx()
            .singleOrError()
            .flatMap<Pair<StatisticTeam, Throwable?>> {
                it.checkErrors()

                val teamStatisticModel = it
                    .data
                    ?.statTeam
                    ?.fragments
                    ?.teamStatFragment

                // если не получилось смапить, такой результат будет недоступен
                when (val statisticTeam = entityMapper.map(teamStatisticModel)) {
                    // A mapping failure becomes an error, so it also takes the cache fallback
                    // below.
                    null -> Single.error(NullPointerException())
                    else -> Single.just(statisticTeam to null)
                }
            }
            .doOnSuccess { (statisticTeam, _) ->
                teamLocalDataSource.save(statisticTeam)
            }
            .onErrorResumeNext { error ->
                // With nothing cached the caller gets this first error, not the cache miss's (as MatchRepository2 does).
                teamLocalDataSource.get(teamId).map { statisticTeam -> statisticTeam to error }.onErrorResumeWith(Single.error(error))
            }
    }
}
