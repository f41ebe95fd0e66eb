/*
 * Loads a season's standings from a GraphQL query through Rx and falls back to the locally stored
 * copy when the network step fails. The query result is mapped to an entity. Every success, from
 * the network or from the local store, is then saved locally. Callers get a pair of the entity and
 * the error that caused the fallback, which is null when the network succeeded.
 */
package standing.presentation

import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Single
import etalon.sports.ru.extension.logResponse
import com.apollographql.apollo.ApolloClient
import mp.StandingEntity
import standing.mapper.GroupMapper
import app.auth.facebook.StandingGetByIdQuery
import yp.StandingLocalDataSource

class StandingDataSource(
    private val standingLocalDataSource: StandingLocalDataSource,
    private val apolloClient: ApolloClient,
    private val teamStandingMapper: GroupMapper
) {

    private fun readLocalStanding(seasonId: String): StandingEntity? {
        return standingLocalDataSource.read(seasonId)
    }

    private fun fetchStandingsNetwork(
        seasonId: String,
        groupName: String
    ): Single<Pair<StandingEntity?, Throwable?>> {
        return Rx2Apollo
            .from(apolloClient.query(StandingGetByIdQuery(seasonId, groupName)))
            .singleOrError()
            .doOnSuccess { response -> response.logResponse() }
            .flatMap {
                val standingEntity: StandingEntity? =
                    teamStandingMapper.map(it?.data()?.statSeason?.firstOrNull()?.teamStanding)

                // A null mapping result becomes an error, so it takes the same local fallback as a
                // failed request.
                if (null == standingEntity) {
                    Single.error(NullPointerException("getStandingBySeasonsIdNetwork"))
                } else {
                    Single.just(Pair(standingEntity, null))
                }
            }
    }

    fun getStandingBySeasonsId(
        seasonId: String,
        groupName: String
    ): Single<Pair<StandingEntity?, Throwable?>> {
        return fetchStandingsNetwork(seasonId, groupName)
            .onErrorResumeNext { throwable ->
                Single.fromCallable {
                    Pair(readLocalStanding(seasonId), throwable)
                }
            }
            .doOnSuccess { standingLocalDataSource.save(it.first) }
    }
}
